// Stand-in for the game framework's strings bundle: the texts of strings.properties by key.
package m1;

import java.util.MissingResourceException;
import java.util.Properties;

public class m_2 {
    private final Properties texts;

    public m_2(Properties texts) {
        this.texts = texts;
    }

    /** The text for a key; a missing key throws MissingResourceException. */
    public String e(String key) {
        String text = texts.getProperty(key);
        if (text == null) {
            throw new MissingResourceException("Can't find bundle key " + key, getClass().getName(), key);
        }
        return text;
    }
}
