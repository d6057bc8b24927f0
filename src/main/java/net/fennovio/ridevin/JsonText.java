package net.fennovio.ridevin;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Joins JSON texts that a screen gathers from several entries of one answer, so that the joined
 * text still parses as the one value its parser wraps it as.
 */
public class JsonText {

    /**
     * Joins objects into the body of one array, comma between them; the parser adds the
     * brackets. An empty text adds nothing.
     */
    public static String joinObjects(String joined, String object) {
        if (object.trim().isEmpty()) {
            return joined;
        }
        return joined.trim().isEmpty() ? object : joined + "," + object;
    }

    /**
     * Appends the elements of the array text more to the array text joined. An empty text adds
     * nothing; a text that is no array is joined as before, with a space.
     */
    public static String joinArrays(String joined, String more) {
        if (more.trim().isEmpty() || joined.trim().isEmpty()) {
            return joined.trim().isEmpty() ? more : joined;
        }
        try {
            JSONArray all = new JSONArray(joined);
            JSONArray added = new JSONArray(more);
            for (int i = 0; i < added.length(); i++) {
                all.put(added.get(i));
            }
            return all.toString();
        } catch (JSONException e) {
            return joined + " " + more;
        }
    }
}
