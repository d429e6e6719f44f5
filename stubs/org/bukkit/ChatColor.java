// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE, MAGIC, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    private static final String CODES = "0123456789abcdefklmnor";

    public char getChar() {
        return CODES.charAt(ordinal());
    }

    @Override
    public String toString() {
        return "§" + getChar();
    }

    public static ChatColor getByChar(String code) {
        return code.length() == 1 && CODES.contains(code) ? values()[CODES.indexOf(code)] : null;
    }

    public static String stripColor(String text) {
        return text.replaceAll("(?i)§[" + CODES + "]", "");
    }

    public static String translateAlternateColorCodes(char alternate, String text) {
        // Unlike Bukkit, the code letter keeps its case here and 'x' is not converted.
        return text.replaceAll("(?i)\\Q" + alternate + "\\E([" + CODES + "])", "§$1");
    }
}
