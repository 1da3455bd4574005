package com.belletor.villagesdenomination.common;

import java.util.ArrayList;
import java.util.List;

public class Util {
    /**
     * Validates a color string and returns a valid color string.
     * If the color string is not a valid 6 character hexadecimal color code, it returns "ffffff".
     *
     * @param color The color string to validate.
     * @return The valid color string.
     */
    public static String validateColorOrDefault(String color) {
        // Regular expression to match a 6 character hexadecimal color code
        String hexColorPattern = "^[a-fA-F0-9]{6}$";
        // The value must be exactly six hex digits with no leading '#'; ClientHandler adds the '#'
        // itself. A null color throws NullPointerException.
        if (color.matches(hexColorPattern)) {
            return color;
        } else {
            // Return default white color if not valid
            return "ffffff";
        }
    }

    /**
     * Parses a color string and returns an integer value for the color in 32-bit ARGB format.
     * If the color string is not a valid 6 character hexadecimal color code, it defaults to white ("ffffff").
     *
     * @param color The color string to parse.
     * @return The integer value of the color in ARGB format.
     */
    public static int parseColor(String color) {
        if (!color.matches("^[a-fA-F0-9]{6}$")) {
            color = "ffffff"; // Default to white if the color string is invalid
        }

        // Add the alpha value to the color string
        String alpha = "FF"; // Fully opaque
        String argbHex = alpha + color;

        // Parse the ARGB hex string into an integer
        return Integer.parseUnsignedInt(argbHex, 16);
    }

    /**
     * Returns a filled string list or an empty list if the list is null, empty, or contains an empty string.
     *
     * @param list The list of strings to check.
     * @return A filled string list or an empty list if the list is null, empty, or contains an empty string.
     */
    public static List<String> getFilledStringListOrEmpty(List<String> list){
        // A single empty entry empties the whole result, so a list like [""] counts as no entries.
        // A null element throws on s.equals.
        if(list==null||list.isEmpty()){
            return new ArrayList<>();
        }
        for(String s : list){
            if(s.equals("")){
                return new ArrayList<>();
            }
        }
        // A filled list is returned as the same instance, not a copy.
        return list;
    }
}
