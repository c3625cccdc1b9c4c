/*
 * A string pair whose name and value must both be non-null, used for headers and form parameters.
 */
package f.e.a.a.network;

import android.util.Pair;

public class NameValuePair extends Pair<String, String> {
    public NameValuePair(String name, String value) {
        super(name, value);
        // The checks run after super because the Pair constructor call must come first; a null
        // name is reported before a null value.
        if (name == null) {
            throw new IllegalArgumentException("key may not be null");
        } else if (value == null) {
            throw new IllegalArgumentException("value may not be null");
        }
    }

    public String getName() {
        return this.first;
    }

    public String getValue() {
        return this.second;
    }
}
