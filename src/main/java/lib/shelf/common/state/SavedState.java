/*
 * A plain holder with a public, mutable HashMap from string keys to values of any type; each new
 * instance starts empty.
 */
package lib.shelf.common.state;

import java.util.HashMap;
import java.util.Map;

/**
 * Values an activity keeps across a configuration change.
 */
public class SavedState {
    public Map<String, Object> values = new HashMap<>();
}
