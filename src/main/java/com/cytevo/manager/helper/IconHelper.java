/*
 * Turns brace-wrapped symbol tokens in card text and mana costs into styled glyph spans, and maps
 * set codes, rarities, languages and card conditions to glyphs, colors and drawables. One lazily
 * created instance holds four lookup maps that setup fills: expansion glyphs, mana symbols,
 * Pokemon symbols and FaB symbols. Every lookup reads those maps, so setup must run before any
 * rendering or expansion lookup. getTextWithIcons picks a renderer by build flavor; each renderer
 * scans for {key} tokens, swaps each for a span-styled glyph string built from a ManaIconModel,
 * then rescans the edited text. getManaIcons styles a cost the same way but returns only the
 * concatenated icons.
 */
package com.cytevo.manager.helper;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
import static android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.cytevo.appbase.helper.CustomTypefaceSpan;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.business.model.ExpansionIconModel;
import com.cytevo.manager.business.model.ManaIconModel;
import com.cytevo.manager.utils.FlavorUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the symbol tables and the rendering logic together, so a renderer only sees the entries
 * that setup has already loaded into the maps below.
 */
public class IconHelper {
    /**
     * Palette strings are stored as text and only parsed by Color.parseColor when a span is built,
     * so each must stay in a form parseColor accepts; the renderers catch only
     * NullPointerException and IndexOutOfBoundsException, so a bad color string throws out to the
     * caller.
     */
    private final String gray = "#bfb5b3";
    private final String white = "#fffccc";
    private final String blue = "#9cd9fa";
    private final String black = "#8f807d";
    private final String red = "#f5967d";
    private final String green = "#8ccc9e";
    /**
     * Variants used only as the single color of the colored "/P" mana entries, keeping them apart
     * from the plain white, blue, black, red and green tones.
     */
    private final String pWhite = "#e6dea3";
    private final String pBlue = "#7dadc4";
    private final String pBlack = "#877875";
    private final String pRed = "#d46b54";
    private final String pGreen = "#70a180";

    /**
     * FaB stat and cost palette; resource colors every numbered cost and the "R"/"r" entries, and
     * background becomes the first color of the P1 to P3 entries with resource as their second.
     */
    private final String attack = "#F9E853";
    private final String defence = "#9C9EA0";
    private final String hp = "#9ABC4C";
    private final String intelect = "#9FD0F1";
    private final String resource = "#C51B21";
    private final String background = "#414042";

    /**
     * Parsed once when the instance is built, in the fixed order white, blue, black, red, green;
     * the field is public and not final, so any code holding the instance can replace or edit it.
     */
    public int[] MTG_COLORS = new int[]{Color.parseColor(white), Color.parseColor(blue),
            Color.parseColor(black), Color.parseColor(red),
            Color.parseColor(green)
    };

    /**
     * Created on the first getInstance call and never cleared, so every caller after that shares
     * the same maps.
     */
    private static IconHelper instance;

    /**
     * Maps a lowercase set code to a one-character glyph string; lookups are exact and
     * case-sensitive, so "DOM" finds nothing while "dom" does.
     */
    private final Map<String, String> expansionIcons = new HashMap<>();

    /**
     * Keyed by the text inside braces in Pokemon card text; only the glyph text and first color of
     * each model are read by the Pokemon renderer.
     */
    private final Map<String, ManaIconModel> pokemonIcons = new HashMap<>();

    /**
     * Mana symbol table shared by getTextWithIconsAll (non-FaB flavor) and getManaIcons; the
     * length of each model's text decides how those methods color it.
     */
    private final Map<String, ManaIconModel> manaIcons = new HashMap<>();

    /**
     * FaB symbol table; copied into a fresh map on each FaB render instead of being read in place.
     */
    private final Map<String, ManaIconModel> fabIcons = new HashMap<>();

    /**
     * Seven entries whose position is their meaning, so inserting or removing one shifts every
     * later index; indexes 4 and 5 both give ic_played.
     */
    private final int[] conditionIcons = {R.drawable.ic_mint,
            R.drawable.ic_near_mint,
            R.drawable.ic_excellent,
            R.drawable.ic_good, R.drawable.ic_played,
            R.drawable.ic_played, R.drawable.ic_poor};

    /**
     * Builds the instance on first use only; the maps start empty, so lookups return nothing until
     * setup has run once.
     */
    public static IconHelper getInstance() {
        if (instance == null) {
            instance = new IconHelper();
        }
        return instance;
    }

    /**
     * The four loaders fill separate maps and do not depend on each other's order; calling setup
     * again re-puts the same keys with equal models, so the map sizes do not grow.
     */
    public void setup() {
        loadManaIcons();
        loadIcons();
        loadPokemonIcons();
        loadFabIcons();
    }

    /**
     * Resolves a language code to a flag drawable, starting from the English flag so that null,
     * unknown and "en" all return it; for example "FR" is lowercased to "fr" and gives ic_flag_fr.
     */
    public int getLanguageIcon(String language) {
        int res = R.drawable.ic_flag_en;
        // A null code skips the switch, because calling toLowerCase on it would throw.
        if (language != null) {
            switch (language.toLowerCase()) {
                case "fr":
                    res = R.drawable.ic_flag_fr;
                    break;
                case "de":
                    res = R.drawable.ic_flag_ger;
                    break;
                case "it":
                    res = R.drawable.ic_flag_ita;
                    break;
                case "es":
                    res = R.drawable.ic_flag_es;
                    break;
                case "ru":
                    res = R.drawable.ic_flag_rus;
                    break;
                // Only the exact code "jp" selects this flag; any other spelling falls through to
                // the English default.
                case "jp":
                    res = R.drawable.ic_flag_jap;
                    break;
                case "pt":
                    res = R.drawable.ic_flag_pt;
                    break;
                // Both codes share one flag by falling through to the same assignment.
                case "cn":
                case "tw":
                    res = R.drawable.ic_flag_chi;
                    break;
                case "ko":
                    res = R.drawable.ic_flag_cor;
                    break;
                // Listed only to make the English case explicit; it and any unmatched code leave
                // res at its English starting value.
                case "en":
                default:
                    break;
            }
        }
        return res;
    }

    /**
     * Returns the field itself, not a copy, so a caller that writes into the array changes it for
     * every later caller.
     */
    public int[] getConditionIcons() {
        return conditionIcons;
    }

    /**
     * Every FaB glyph text here is five characters long, so getTextWithIconsAll always styles
     * these through its five-character branch, with the font size (90 or 60) passed on to
     * CustomTypefaceSpan.
     */
    private void loadFabIcons() {
        fabIcons.put("C0", new ManaIconModel("OOor0", resource, "#000000", 90));
        fabIcons.put("C1", new ManaIconModel("OOor1", resource, "#000000", 90));
        fabIcons.put("C2", new ManaIconModel("OOor2", resource, "#000000", 90));
        fabIcons.put("C3", new ManaIconModel("OOor3", resource, "#000000", 90));
        fabIcons.put("C4", new ManaIconModel("OOor4", resource, "#000000", 90));
        fabIcons.put("C5", new ManaIconModel("OOor5", resource, "#000000", 90));
        fabIcons.put("C6", new ManaIconModel("OOor6", resource, "#000000", 90));
        fabIcons.put("C7", new ManaIconModel("OOor7", resource, "#000000", 90));
        fabIcons.put("C8", new ManaIconModel("OOor8", resource, "#000000", 90));
        fabIcons.put("C9", new ManaIconModel("OOor9", resource, "#000000", 90));
        // "C10" and "CA" share the same glyph text, so both tokens render identically.
        fabIcons.put("C10", new ManaIconModel("OOort", resource, "#000000", 90));
        fabIcons.put("CA", new ManaIconModel("OOort", resource, "#000000", 90));
        fabIcons.put("CX", new ManaIconModel("OOorX", resource, "#000000", 90));
        fabIcons.put("CXX", new ManaIconModel("OOorx", resource, "#000000", 90));
        fabIcons.put("CX1", new ManaIconModel("OOoru", resource, "#000000", 90));
        fabIcons.put("CX2", new ManaIconModel("OOorv", resource, "#000000", 90));
        fabIcons.put("CX3", new ManaIconModel("OOory", resource, "#000000", 90));

        // Smaller single-stat symbols at size 60; "R" and "r" are both listed because keys are
        // matched case-sensitively.
        fabIcons.put("R", new ManaIconModel("OOooR", resource, "#000000", 60));
        fabIcons.put("r", new ManaIconModel("OOooR", resource, "#000000", 60));
        fabIcons.put("A", new ManaIconModel("OOooA", attack, "#000000", 60));
        fabIcons.put("D", new ManaIconModel("OOooD", defence, "#000000", 60));
        fabIcons.put("I", new ManaIconModel("OOooI", intelect, "#000000", 60));
        fabIcons.put("L", new ManaIconModel("OOooL", hp, "#000000", 60));

        // These three swap the usual scheme: background is the first color (index 1 of the glyph)
        // and resource the second (index 3), where the cost entries above use resource first and
        // black second.
        fabIcons.put("P1", new ManaIconModel("OOPKk", background, resource, 90));
        fabIcons.put("P2", new ManaIconModel("OOPNn", background, resource, 90));
        fabIcons.put("P3", new ManaIconModel("OOPMm", background, resource, 90));
    }

    /**
     * Every Pokemon glyph text is one character, which matches the renderer styling only the range
     * 0 to 1; "@" and "FREE" map to the same glyph and color.
     */
    private void loadPokemonIcons() {
        pokemonIcons.put("Li", new ManaIconModel("L", "#FFF46B"));
        pokemonIcons.put("Fi", new ManaIconModel("R", "#FB5250"));
        pokemonIcons.put("Wa", new ManaIconModel("W", "#0053D5"));
        pokemonIcons.put("Ps", new ManaIconModel("P", "#970DE9"));
        pokemonIcons.put("Da", new ManaIconModel("D", "#364A65"));
        pokemonIcons.put("Fg", new ManaIconModel("F", "#FF6A00"));
        pokemonIcons.put("Co", new ManaIconModel("C", "#9C9C9C"));
        pokemonIcons.put("Me", new ManaIconModel("M", "#74848B"));
        pokemonIcons.put("Gr", new ManaIconModel("G", "#03C215"));
        pokemonIcons.put("Fa", new ManaIconModel("Y", "#FD54AD"));
        pokemonIcons.put("Dr", new ManaIconModel("N", "#C8AC40"));
        pokemonIcons.put("@", new ManaIconModel("@", "#E5D6D0"));
        pokemonIcons.put("FREE", new ManaIconModel("@", "#E5D6D0"));
    }

    /**
     * Glyph texts here are one, three, five or more characters long, and that length alone picks
     * the branch in getTextWithIconsAll and getManaIcons; keys must match the brace contents
     * exactly, so "{W/U}" and "{WU}" each need their own entry.
     */
    private void loadManaIcons() {
        // The "disabled" keys reuse the glyph texts of their plain counterparts with a dark color;
        // getManaIcons additionally grays the third character when the whole cost string contains
        // "disabled".
        manaIcons.put("Rdisabled", new ManaIconModel("Oor", "#3C4043"));
        manaIcons.put("Bdisabled", new ManaIconModel("Oob", "#3C4043"));
        manaIcons.put("Gdisabled", new ManaIconModel("Oog", "#3C4043"));
        manaIcons.put("Udisabled", new ManaIconModel("Oou", "#3C4043"));
        manaIcons.put("Wdisabled", new ManaIconModel("Oow", "#3C4043"));
        manaIcons.put("Cdisabled", new ManaIconModel("OoX", "#3C4043"));
        // Numeric costs 0 to 20 are three-character texts in gray, so each goes through the
        // three-character branch with the color at index 1.
        manaIcons.put("0", new ManaIconModel("Oo0", gray));
        manaIcons.put("1", new ManaIconModel("Oo1", gray));
        manaIcons.put("2", new ManaIconModel("Oo2", gray));
        manaIcons.put("3", new ManaIconModel("Oo3", gray));
        manaIcons.put("4", new ManaIconModel("Oo4", gray));
        manaIcons.put("5", new ManaIconModel("Oo5", gray));
        manaIcons.put("6", new ManaIconModel("Oo6", gray));
        manaIcons.put("7", new ManaIconModel("Oo7", gray));
        manaIcons.put("8", new ManaIconModel("Oo8", gray));
        manaIcons.put("9", new ManaIconModel("Oo9", gray));
        manaIcons.put("10", new ManaIconModel("OoA", gray));
        manaIcons.put("11", new ManaIconModel("OoD", gray));
        manaIcons.put("12", new ManaIconModel("OoF", gray));
        manaIcons.put("13", new ManaIconModel("OoH", gray));
        manaIcons.put("14", new ManaIconModel("OoK", gray));
        manaIcons.put("15", new ManaIconModel("OoL", gray));
        manaIcons.put("16", new ManaIconModel("OoM", gray));
        manaIcons.put("17", new ManaIconModel("OoN", gray));
        manaIcons.put("18", new ManaIconModel("OoV", gray));
        manaIcons.put("19", new ManaIconModel("OoY", gray));
        manaIcons.put("20", new ManaIconModel("OoZ", gray));
        manaIcons.put("X", new ManaIconModel("Oox", gray));
        manaIcons.put("Y", new ManaIconModel("Ooy", gray));
        manaIcons.put("Z", new ManaIconModel("Ooz", gray));

        // In Java source "\\" is one backslash, so these "h" texts are three characters and take
        // the three-character branch like the plain colors.
        manaIcons.put("hw", new ManaIconModel("|\\'", white));
        manaIcons.put("W", new ManaIconModel("Oow", white));

        manaIcons.put("hu", new ManaIconModel("|\\=", blue));
        manaIcons.put("U", new ManaIconModel("Oou", blue));

        manaIcons.put("hb", new ManaIconModel("|\\;", gray));
        manaIcons.put("B", new ManaIconModel("Oob", gray));

        manaIcons.put("hr", new ManaIconModel("|\\:", red));
        manaIcons.put("R", new ManaIconModel("Oor", red));

        manaIcons.put("hg", new ManaIconModel("|\\_", green));
        manaIcons.put("G", new ManaIconModel("Oog", green));

        // Plain and colored "/P" entries are three characters with one color each; only the color
        // differs between the five colored ones.
        manaIcons.put("P", new ManaIconModel("ccP", gray));

        manaIcons.put("W/P", new ManaIconModel("CcP", pWhite));
        manaIcons.put("U/P", new ManaIconModel("CcP", pBlue));
        manaIcons.put("B/P", new ManaIconModel("CcP", pBlack));
        manaIcons.put("R/P", new ManaIconModel("CcP", pRed));
        manaIcons.put("G/P", new ManaIconModel("CcP", pGreen));

        // A five-character text with two colors, so green lands on index 1 and blue on index 3.
        manaIcons.put("G/U/P", new ManaIconModel("C[Ç/ç", green, blue));

        // Two-color entries are five characters: the first color goes to index 1 and the second to
        // index 3, with black at indexes 0, 2 and 4; slashed and unslashed keys share one model.
        manaIcons.put("W/U", new ManaIconModel("C[W/d", white, blue));
        manaIcons.put("W/B", new ManaIconModel("C[W/f", white, black));
        manaIcons.put("WU", new ManaIconModel("C[W/d", white, blue));
        manaIcons.put("WB", new ManaIconModel("C[W/f", white, black));

        manaIcons.put("U/B", new ManaIconModel("C[U/f", blue, black));
        manaIcons.put("U/R", new ManaIconModel("C[U/k", blue, red));
        manaIcons.put("UB", new ManaIconModel("C[U/f", blue, black));
        manaIcons.put("UR", new ManaIconModel("C[U/k", blue, red));

        // "B/W" reuses the W/B glyph text and colors, so both orders render the same symbol.
        manaIcons.put("B/W", new ManaIconModel("C[W/f", white, black));
        manaIcons.put("B/R", new ManaIconModel("C[B/k", black, red));
        manaIcons.put("B/G", new ManaIconModel("C[B/l", black, green));
        manaIcons.put("BR", new ManaIconModel("C[B/k", black, red));
        manaIcons.put("BG", new ManaIconModel("C[B/l", black, green));

        manaIcons.put("R/G", new ManaIconModel("C[R/l", red, green));
        manaIcons.put("R/W", new ManaIconModel("C[R/a", red, white));
        manaIcons.put("RG", new ManaIconModel("C[R/l", red, green));
        manaIcons.put("RW", new ManaIconModel("C[R/a", red, white));

        manaIcons.put("G/W", new ManaIconModel("C[G/a", green, white));
        manaIcons.put("G/U", new ManaIconModel("C[G/d", green, blue));
        manaIcons.put("GW", new ManaIconModel("C[G/a", green, white));
        manaIcons.put("GU", new ManaIconModel("C[G/d", green, blue));

        // The "2/" entries put gray as the first color and the named color as the second.
        manaIcons.put("2/W", new ManaIconModel("C[@/a", gray, white));
        manaIcons.put("2/U", new ManaIconModel("C[@/d", gray, blue));
        manaIcons.put("2/B", new ManaIconModel("C[@/f", gray, black));
        manaIcons.put("2/R", new ManaIconModel("C[@/k", gray, red));
        manaIcons.put("2/G", new ManaIconModel("C[@/l", gray, green));

        // The one-half entry is keyed by the single character "½", so the brace contents must be
        // that character, not "1/2".
        manaIcons.put("½", new ManaIconModel("Oo`", gray));

        // "∞" and "Infinite" are two spellings of one token sharing the same three-character text.
        manaIcons.put("∞", new ManaIconModel("Oon", gray));
        manaIcons.put("Infinite", new ManaIconModel("Oon", gray));
        manaIcons.put("100", new ManaIconModel("Jjh", gray));
        manaIcons.put("1000000", new ManaIconModel("<,m", gray));
        manaIcons.put("T", new ManaIconModel("Oot", gray));

        // Both texts are five characters; with both colors white, "Q" colors indexes 1 and 3 white
        // and "S" colors index 1 gray and index 3 white.
        manaIcons.put("Q", new ManaIconModel("Oooo?", "#ffffff", "#ffffff"));
        manaIcons.put("S", new ManaIconModel("OossS", gray, "#ffffff"));
        manaIcons.put("C", new ManaIconModel("OoX", gray));
        // One-character text, so getTextWithIconsAll pads it with two leading spaces; upper and
        // lower case keys share it.
        manaIcons.put("E", new ManaIconModel("v", "#000000"));
        manaIcons.put("e", new ManaIconModel("v", "#000000"));
        manaIcons.put("CHAOS", new ManaIconModel("~", gray));
        manaIcons.put("A", new ManaIconModel("OoI", gray));
        // This text is six characters, three letters followed by spaces, so it falls to the final
        // branch, which colors and sets the typeface only on indexes 0 to 3.
        manaIcons.put("M", new ManaIconModel("Oo    ", "#FFD700"));
        manaIcons.put("L", new ManaIconModel("\\u{00A1}", "#fffccc"));
    }

    /**
     * Fills the set-code table; many codes map to the same glyph as a related code, and a later
     * put with an existing key would silently replace the earlier value.
     */
    private void loadIcons() {
        // setCode, hex
        expansionIcons.put("10e", "\uE60B");
        expansionIcons.put("2ed", "\uE602");
        expansionIcons.put("3ed", "\uE603");
        expansionIcons.put("4ed", "\uE604");
        expansionIcons.put("5dn", "\uE633");
        expansionIcons.put("5ed", "\uE606");
        expansionIcons.put("6ed", "\uE607");
        expansionIcons.put("7ed", "\uE608");
        expansionIcons.put("8ed", "\uE609");
        expansionIcons.put("9ed", "\uE60A");
        expansionIcons.put("aer", "\uE90F");
        expansionIcons.put("akh", "\uE914");
        expansionIcons.put("ala", "\uE641");
        expansionIcons.put("all", "\uE61A");
        expansionIcons.put("ann", "\uE92D");
        expansionIcons.put("apc", "\uE62A");
        expansionIcons.put("arb", "\uE643");
        expansionIcons.put("arc", "\uE657");
        expansionIcons.put("arn", "\uE613");
        expansionIcons.put("ath", "\uE65F");
        expansionIcons.put("atq", "\uE614");
        expansionIcons.put("avr", "\uE64C");
        expansionIcons.put("bbd", "\uE942");
        expansionIcons.put("bfz", "\uE699");
        expansionIcons.put("bng", "\uE651");
        expansionIcons.put("bok", "\uE635");
        expansionIcons.put("brb", "\uE660");
        expansionIcons.put("btd", "\uE661");
        expansionIcons.put("c13", "\uE65B");
        expansionIcons.put("c14", "\uE63D");
        expansionIcons.put("c15", "\uE900");
        expansionIcons.put("c16", "\uE910");
        expansionIcons.put("c17", "\uE934");
        expansionIcons.put("chk", "\uE634");
        expansionIcons.put("chr", "\uE65E");
        expansionIcons.put("cm1", "\uE65A");
        expansionIcons.put("cma", "\uE916");
        expansionIcons.put("cmd", "\uE658");
        expansionIcons.put("cns", "\uE65C");
        expansionIcons.put("cn2", "\uE904");
        expansionIcons.put("con", "\uE642");
        expansionIcons.put("csp", "\uE61B");
        expansionIcons.put("dd2", "\uE66A");
        expansionIcons.put("ddc", "\uE66B");
        expansionIcons.put("ddd", "\uE66C");
        expansionIcons.put("dde", "\uE66D");
        expansionIcons.put("ddf", "\uE66E");
        expansionIcons.put("ddg", "\uE66F");
        expansionIcons.put("ddh", "\uE670");
        expansionIcons.put("ddi", "\uE671");
        expansionIcons.put("ddj", "\uE672");
        expansionIcons.put("ddk", "\uE673");
        expansionIcons.put("ddl", "\uE674");
        expansionIcons.put("ddm", "\uE675");
        expansionIcons.put("ddn", "\uE676");
        expansionIcons.put("ddo", "\uE677");
        expansionIcons.put("ddp", "\uE698");
        expansionIcons.put("ddq", "\uE908");
        expansionIcons.put("ddr", "\uE90D");
        expansionIcons.put("dds", "\uE921");
        expansionIcons.put("ddt", "\uE933");
        expansionIcons.put("dgm", "\uE64F");
        expansionIcons.put("dis", "\uE639");
        expansionIcons.put("dka", "\uE64B");
        expansionIcons.put("dkm", "\uE662");
        expansionIcons.put("dom", "\uE93F");
        expansionIcons.put("dpa", "\uE689");
        expansionIcons.put("drb", "\uE678");
        expansionIcons.put("dst", "\uE632");
        expansionIcons.put("dtk", "\uE693");
        expansionIcons.put("e01", "\uE92D");
        expansionIcons.put("e02", "\uE931");
        expansionIcons.put("ema", "\uE903");
        expansionIcons.put("emn", "\uE90B");
        expansionIcons.put("eve", "\uE640");
        expansionIcons.put("evg", "\uE669");
        expansionIcons.put("exo", "\uE621");
        expansionIcons.put("exp", "\uE69A");
        expansionIcons.put("fem", "\uE617");
        expansionIcons.put("frf", "\uE654");
        expansionIcons.put("fut", "\uE63C");
        expansionIcons.put("gpt", "\uE638");
        expansionIcons.put("gtc", "\uE64E");
        expansionIcons.put("h09", "\uE67F");
        expansionIcons.put("h17", "\uE938");
        expansionIcons.put("hml", "\uE618");
        expansionIcons.put("hop", "\uE656");
        expansionIcons.put("hou", "\uE924");
        expansionIcons.put("ice", "\uE619");
        expansionIcons.put("ice2", "\uE925");
        expansionIcons.put("ima", "\uE935");
        expansionIcons.put("inv", "\uE628");
        expansionIcons.put("isd", "\uE64A");
        expansionIcons.put("jou", "\uE652");
        expansionIcons.put("jud", "\uE62D");
        expansionIcons.put("kld", "\uE90E");
        expansionIcons.put("ktk", "\uE653");
        expansionIcons.put("lea", "\uE600");
        expansionIcons.put("leb", "\uE601");
        expansionIcons.put("lgn", "\uE62F");
        expansionIcons.put("lrw", "\uE63D");
        expansionIcons.put("m10", "\uE60C");
        expansionIcons.put("m11", "\uE60D");
        expansionIcons.put("m12", "\uE60E");
        expansionIcons.put("m13", "\uE60F");
        expansionIcons.put("m14", "\uE610");
        expansionIcons.put("m15", "\uE611");
        expansionIcons.put("m19", "\uE941");
        expansionIcons.put("mbs", "\uE648");
        expansionIcons.put("md1", "\uE682");
        expansionIcons.put("me2", "\uE68E");
        expansionIcons.put("me3", "\uE68F");
        expansionIcons.put("me4", "\uE690");
        expansionIcons.put("med", "\uE68D");
        expansionIcons.put("mir", "\uE61C");
        expansionIcons.put("mm2", "\uE695");
        expansionIcons.put("mm3", "\uE912");
        expansionIcons.put("mma", "\uE663");
        expansionIcons.put("mmq", "\uE625");
        expansionIcons.put("mor", "\uE63E");
        expansionIcons.put("mp1", "\uE913");
        expansionIcons.put("mp2", "\uE922");
        expansionIcons.put("mps", "\uE913");
        expansionIcons.put("mrd", "\uE631");
        expansionIcons.put("nem", "\uE626");
        expansionIcons.put("nms", "\uE626");
        expansionIcons.put("nph", "\uE649");
        expansionIcons.put("ody", "\uE62B");
        expansionIcons.put("ogw", "\uE901");
        expansionIcons.put("ons", "\uE62E");
        expansionIcons.put("ori", "\uE697");
        expansionIcons.put("p02", "\uE665");
        expansionIcons.put("pc2", "\uE659");
        expansionIcons.put("pca", "\uE911");
        expansionIcons.put("pcy", "\uE627");
        expansionIcons.put("pd2", "\uE680");
        expansionIcons.put("pd3", "\uE681");
        expansionIcons.put("plc", "\uE63B");
        expansionIcons.put("pls", "\uE629");
        expansionIcons.put("po2", "\uE665");
        expansionIcons.put("por", "\uE664");
        expansionIcons.put("ptk", "\uE666");
        expansionIcons.put("rav", "\uE637");
        expansionIcons.put("rix", "\uE92F");
        expansionIcons.put("xrin", "\uE918");
        expansionIcons.put("roe", "\uE646");
        expansionIcons.put("rtr", "\uE64D");
        expansionIcons.put("s00", "\uE668");
        expansionIcons.put("s99", "\uE667");
        expansionIcons.put("scg", "\uE630");
        expansionIcons.put("shm", "\uE63F");
        expansionIcons.put("soi", "\uE902");
        expansionIcons.put("sok", "\uE636");
        expansionIcons.put("som", "\uE647");
        expansionIcons.put("sth", "\uE620");
        expansionIcons.put("td2", "\uE91C");
        expansionIcons.put("ths", "\uE650");
        expansionIcons.put("tmp", "\uE61F");
        expansionIcons.put("tor", "\uE62C");
        expansionIcons.put("tpr", "\uE694");
        expansionIcons.put("tsp", "\uE63A");
        expansionIcons.put("uds", "\uE624");
        expansionIcons.put("ulg", "\uE623");
        expansionIcons.put("unh", "\uE692");
        expansionIcons.put("usg", "\uE622");
        expansionIcons.put("v09", "\uE679");
        expansionIcons.put("v0x", "\uE920");
        expansionIcons.put("v10", "\uE67A");
        expansionIcons.put("v11", "\uE67B");
        expansionIcons.put("v12", "\uE67C");
        expansionIcons.put("v13", "\uE67D");
        expansionIcons.put("v14", "\uE67E");
        expansionIcons.put("v15", "\uE905");
        expansionIcons.put("v16", "\uE906");
        expansionIcons.put("v17", "\uE939");
        expansionIcons.put("vis", "\uE61D");
        expansionIcons.put("vma", "\uE696");
        expansionIcons.put("w16", "\uE907");
        expansionIcons.put("w17", "\uE923");
        expansionIcons.put("wth", "\uE61E");
        expansionIcons.put("wwk", "\uE645");
        expansionIcons.put("xln", "\uE92E");
        expansionIcons.put("zen", "\uE644");
        expansionIcons.put("bcore", "\uE612");
        expansionIcons.put("papac", "\uE92A");
        expansionIcons.put("parl", "\uE688");
        expansionIcons.put("parl2", "\uE68C");
        expansionIcons.put("past", "\uE68B");
        expansionIcons.put("pbook", "\uE68A");
        expansionIcons.put("pdep", "\uE93A");
        expansionIcons.put("pdrc", "\uE932");
        expansionIcons.put("peuro", "\uE92B");
        expansionIcons.put("pfnm", "\uE937");
        expansionIcons.put("pgru", "\uE683");
        expansionIcons.put("pheart", "\uE936");
        expansionIcons.put("pidw", "\uE92C");
        expansionIcons.put("pleaf", "\uE686");
        expansionIcons.put("pmei", "\uE687");
        expansionIcons.put("pmodo", "\uE91B");
        expansionIcons.put("pmps", "\uE919");
        expansionIcons.put("pmpu", "\uE91A");
        expansionIcons.put("pmtg1", "\uE684");
        expansionIcons.put("pmtg2", "\uE685");
        expansionIcons.put("pxbox", "\uE915");
        expansionIcons.put("psalvat05", "\uE909");
        expansionIcons.put("psalvat11", "\uE90A");
        expansionIcons.put("psega", "\uE93B");
        expansionIcons.put("psum", "\uE605");
        expansionIcons.put("ptsa", "\uE93C");
        expansionIcons.put("pz1", "\uE90C");
        expansionIcons.put("pz2", "\uE91F");
        expansionIcons.put("x2ps", "\uE928");
        expansionIcons.put("x4ea", "\uE929");
        expansionIcons.put("xcle", "\uE926");
        expansionIcons.put("xduels", "\uE91D");
        expansionIcons.put("xice", "\uE927");
        expansionIcons.put("xmods", "\uE91E");

        expansionIcons.put("pana", "\uE684");
        expansionIcons.put("ana", "\uE943");
        expansionIcons.put("ps18", "\uE684");
        expansionIcons.put("htr17", "\uE684");
        expansionIcons.put("protour", "\uE688");
        expansionIcons.put("oc18", "\uE946");
        expansionIcons.put("tc18", "\uE946");
        expansionIcons.put("c18", "\uE946");
        expansionIcons.put("tmed", "\uE94C");
        expansionIcons.put("prwk", "\uE94B");
        expansionIcons.put("tgrn", "\uE94B");
        expansionIcons.put("pgrn", "\uE94B");
        expansionIcons.put("grn", "\uE94B");
        expansionIcons.put("gnt", "\uE94D");
        expansionIcons.put("tuma", "\uE958");
        expansionIcons.put("puma", "\uE958");
        expansionIcons.put("uma", "\uE958");
        expansionIcons.put("pf19", "\uE687");
        expansionIcons.put("prw2", "\uE959");
        expansionIcons.put("trna", "\uE959");
        expansionIcons.put("prna", "\uE959");
        expansionIcons.put("rna", "\uE959");
        expansionIcons.put("j19", "\uE687");
        expansionIcons.put("twar", "\uE95A");
        expansionIcons.put("pwar", "\uE95A");
        expansionIcons.put("war", "\uE95A");
        expansionIcons.put("ss2", "\uE95C");
        expansionIcons.put("ppp1", "\uE687");
        expansionIcons.put("tm20", "\uE95D");
        expansionIcons.put("pm20", "\uE95D");
        expansionIcons.put("m20", "\uE95D");
        expansionIcons.put("ps19", "\uE685");
        expansionIcons.put("oc19", "\uE95F");
        expansionIcons.put("tc19", "\uE95F");
        expansionIcons.put("c19", "\uE95F");
        expansionIcons.put("grixis", "\uE924");
        expansionIcons.put("p10", "\uE685");
        expansionIcons.put("te01", "\uE92D");
        expansionIcons.put("oe01", "\uE92D");
        expansionIcons.put("pcel", "\uE685");
        expansionIcons.put("oarc", "\uE657");
        expansionIcons.put("ss1", "\uE944");
        expansionIcons.put("p07", "\uE685");
        expansionIcons.put("prix", "\uE92F");
        expansionIcons.put("trix", "\uE92F");
        expansionIcons.put("p15a", "\uE685");
        expansionIcons.put("g17", "\uE687");
        expansionIcons.put("paer", "\uE90F");
        expansionIcons.put("taer", "\uE90F");
        expansionIcons.put("pakh", "\uE914");
        expansionIcons.put("takh", "\uE914");
        expansionIcons.put("pal99", "\uE622");
        expansionIcons.put("pal00", "\uE685");
        expansionIcons.put("pal01", "\uE68C");
        expansionIcons.put("pal02", "\uE688");
        expansionIcons.put("pal03", "\uE688");
        expansionIcons.put("pal04", "\uE688");
        expansionIcons.put("pal05", "\uE688");
        expansionIcons.put("pal06", "\uE688");
        expansionIcons.put("palp", "\uE685");
        expansionIcons.put("pavr", "\uE64C");
        expansionIcons.put("tavr", "\uE64C");
        expansionIcons.put("phel", "\uE64C");
        expansionIcons.put("pbfz", "\uE699");
        expansionIcons.put("tbfz", "\uE699");
        expansionIcons.put("pss1", "\uE699");
        expansionIcons.put("pbbd", "\uE942");
        expansionIcons.put("tbbd", "\uE942");
        expansionIcons.put("pbng", "\uE651");
        expansionIcons.put("tbng", "\uE651");
        expansionIcons.put("thp2", "\uE651");
        expansionIcons.put("tbth", "\uE651");
        expansionIcons.put("pcmp", "\uE685");
        expansionIcons.put("cst", "\uE685");
        expansionIcons.put("ced", "\uE926");
        expansionIcons.put("pm19", "\uE941");
        expansionIcons.put("tm19", "\uE941");
        expansionIcons.put("g18", "\uE941");
        expansionIcons.put("plgm", "\uE685");
        expansionIcons.put("pdka", "\uE64B");
        expansionIcons.put("tdka", "\uE64B");
        expansionIcons.put("pdom", "\uE93F");
        expansionIcons.put("tdom", "\uE93F");
        expansionIcons.put("cp2", "\uE687");
        expansionIcons.put("pfrf", "\uE654");
        expansionIcons.put("tfrf", "\uE654");
        expansionIcons.put("ugin", "\uE654");
        expansionIcons.put("f05", "\uE688");
        expansionIcons.put("f04", "\uE688");
        expansionIcons.put("f03", "\uE688");
        expansionIcons.put("f06", "\uE688");
        expansionIcons.put("f07", "\uE688");
        expansionIcons.put("f08", "\uE688");
        expansionIcons.put("f09", "\uE688");
        expansionIcons.put("f01", "\uE688");
        expansionIcons.put("f10", "\uE688");
        expansionIcons.put("f11", "\uE687");
        expansionIcons.put("f12", "\uE687");
        expansionIcons.put("f13", "\uE687");
        expansionIcons.put("f14", "\uE687");
        expansionIcons.put("f15", "\uE687");
        expansionIcons.put("f16", "\uE687");
        expansionIcons.put("f17", "\uE687");
        expansionIcons.put("f18", "\uE687");
        expansionIcons.put("f02", "\uE688");
        expansionIcons.put("pdgm", "\uE64F");
        expansionIcons.put("tdgm", "\uE64F");
        expansionIcons.put("pdtk", "\uE693");
        expansionIcons.put("tdtk", "\uE693");
        expansionIcons.put("ptkdf", "\uE693");
        expansionIcons.put("dvd", "\uE66B");
        expansionIcons.put("tdvd", "\uE66B");
        expansionIcons.put("gvl", "\uE66C");
        expansionIcons.put("tgvl", "\uE66C");
        expansionIcons.put("jvc", "\uE66A");
        expansionIcons.put("tjvc", "\uE66A");
        expansionIcons.put("dd1", "\uE669");
        expansionIcons.put("tdd1", "\uE669");
        expansionIcons.put("cei", "\uE927");
        expansionIcons.put("fbb", "\uE603");
        expansionIcons.put("sum", "\uE603");
        expansionIcons.put("4bb", "\uE604");
        expansionIcons.put("phpr", "\uE68A");
        expansionIcons.put("tm21", "\uE960");
        expansionIcons.put("pm21", "\uE960");
        expansionIcons.put("m21", "\uE960");
        expansionIcons.put("jmp", "\uE96F");
        expansionIcons.put("zne", "\uE97A");
        expansionIcons.put("cc1", "\uE968");
        expansionIcons.put("sld", "\uE687");
        expansionIcons.put("psld", "\uE687");
        expansionIcons.put("j20", "\uE96A");
        expansionIcons.put("thb", "\uE961");
        expansionIcons.put("pthb", "\uE961");
        expansionIcons.put("vthb", "\uE961");
        expansionIcons.put("tthb", "\uE961");
        expansionIcons.put("und", "\uE96C");
        expansionIcons.put("tund", "\uE96C");
        expansionIcons.put("iko", "\uE962");
        expansionIcons.put("piko", "\uE962");
        expansionIcons.put("tiko", "\uE962");
        expansionIcons.put("slu", "\uE687");
        expansionIcons.put("2xm", "\uE96E");
        expansionIcons.put("t2xm", "\uE96E");
        expansionIcons.put("znr", "\uE963");
        expansionIcons.put("pznr", "\uE963");
        expansionIcons.put("tznr", "\uE963");
        expansionIcons.put("znc", "\uE967");
        expansionIcons.put("tznc", "\uE967");
        expansionIcons.put("cmr", "\uE969");
        expansionIcons.put("tcmr", "\uE969");
        expansionIcons.put("pj21", "\uE984");
        expansionIcons.put("khm", "\uE974");
        expansionIcons.put("pkhm", "\uE974");
        expansionIcons.put("tkhm", "\uE974");
        expansionIcons.put("khc", "\uE974");
        expansionIcons.put("tkhc", "\uE974");
        expansionIcons.put("tsr", "\uE976");
        expansionIcons.put("ttsr", "\uE976");
        expansionIcons.put("c21", "\uE97F");
        expansionIcons.put("tc21", "\uE97F");
        expansionIcons.put("stx", "\uE975");
        expansionIcons.put("pstx", "\uE975");
        expansionIcons.put("tstx", "\uE975");
        expansionIcons.put("sta", "\uE980");
        expansionIcons.put("mh1", "\uE95B");
        expansionIcons.put("tmh1", "\uE95B");
        expansionIcons.put("pmh1", "\uE95B");
        expansionIcons.put("rmh1", "\uE95B");
        expansionIcons.put("mh2", "\uE97B");
        expansionIcons.put("tmh2", "\uE97B");
        expansionIcons.put("pmh2", "\uE97B");
        expansionIcons.put("rmh2", "\uE97B");
        expansionIcons.put("afr", "\uE972");
        expansionIcons.put("pafr", "\uE972");
        expansionIcons.put("tafr", "\uE972");
        expansionIcons.put("afc", "\uE981");
        expansionIcons.put("tafc", "\uE981");
        expansionIcons.put("gn2", "\uE964");
        expansionIcons.put("tgn2", "\uE964");
        expansionIcons.put("ptg", "\uE965");
        expansionIcons.put("eld", "\uE95E");
        expansionIcons.put("teld", "\uE95E");
        expansionIcons.put("veld", "\uE95E");
        expansionIcons.put("peld", "\uE95E");
        expansionIcons.put("gk2", "\uE959");
        expansionIcons.put("tgk2", "\uE959");
        expansionIcons.put("gk2_azoriu", "\uE959");
        expansionIcons.put("gk2_orzhov", "\uE959");
        expansionIcons.put("gk2_rakdos", "\uE959");
        expansionIcons.put("gk2_gruul", "\uE959");
        expansionIcons.put("gk2_simic", "\uE959");
        expansionIcons.put("gk1", "\uE94B");
        expansionIcons.put("tgk1", "\uE94B");
        expansionIcons.put("gk1_dimir", "\uE94B");
        expansionIcons.put("gk1_izzet", "\uE94B");
        expansionIcons.put("gk1_golgar", "\uE94B");
        expansionIcons.put("gk1_boros", "\uE94B");
        expansionIcons.put("gk1_selesn", "\uE94B");
        expansionIcons.put("ss3", "\uE96D");
        expansionIcons.put("pss3", "\uE96D");
        expansionIcons.put("gs1", "\uE945");
        expansionIcons.put("cm2", "\uE940");
        expansionIcons.put("tcm2", "\uE940");
        expansionIcons.put("ddu", "\uE93e");
        expansionIcons.put("tddu", "\uE93e");
        expansionIcons.put("a25", "\uE93D");
        expansionIcons.put("ta25", "\uE93D");
        expansionIcons.put("ust", "\uE930");
        expansionIcons.put("pust", "\uE930");
        expansionIcons.put("tust", "\uE930");
        expansionIcons.put("fwb", "\uE612");
        expansionIcons.put("leg", "\uE615");
        expansionIcons.put("legi", "\uE615");
        expansionIcons.put("drk", "\uE616");
        expansionIcons.put("drki", "\uE616");
        expansionIcons.put("ren", "\uE917");
        expansionIcons.put("van", "\uE655");
        expansionIcons.put("pvan", "\uE655");
        expansionIcons.put("ugl", "\uE691");
        expansionIcons.put("tugl", "\uE691");

        expansionIcons.put("mid", "\uE978");
        expansionIcons.put("pmid", "\uE978");
        expansionIcons.put("tmid", "\uE978");
        expansionIcons.put("vow", "\uE977");
        expansionIcons.put("pvow", "\uE977");
        expansionIcons.put("tvow", "\uE977");

        expansionIcons.put("mic", "\uE985");
        expansionIcons.put("pmic", "\uE985");
        expansionIcons.put("tmic", "\uE985");
        expansionIcons.put("voc", "\uE986");
        expansionIcons.put("pvoc", "\uE986");
        expansionIcons.put("tvoc", "\uE986");
        expansionIcons.put("cc2", "\uE987");
        expansionIcons.put("pcc2", "\uE987");
        expansionIcons.put("tcc2", "\uE987");
        expansionIcons.put("nec", "\uE98D");
        expansionIcons.put("tnec", "\uE98D");
        expansionIcons.put("neo", "\uE98C");
        expansionIcons.put("pneo", "\uE98C");
        expansionIcons.put("tneo", "\uE98C");
        expansionIcons.put("snc", "\uE98B");
        expansionIcons.put("psnc", "\uE98B");
        expansionIcons.put("tsnc", "\uE98B");
        expansionIcons.put("unf", "\uE98A");
        expansionIcons.put("cbl", "\uE991");
        expansionIcons.put("clb", "\uE991");
        expansionIcons.put("ncc", "\uE98E");
        expansionIcons.put("pncc", "\uE98E");
        expansionIcons.put("tncc", "\uE98E");
        expansionIcons.put("xdnd", "\uE972");

        expansionIcons.put("c20", "\uE966");
        expansionIcons.put("tc20", "\uE966");
        expansionIcons.put("cmc", "\uE969");
        expansionIcons.put("mb1", "\uE971");
        expansionIcons.put("xin3", "\uE977");
        expansionIcons.put("xin4", "\uE978");
    }

    /**
     * Always returns a new non-null model: the icon comes from the map or from the "pmtg1" entry,
     * and the colors come from the rarity switch.
     */
    @NonNull
    public ExpansionIconModel getExpansionIcon(String expansionCode, String rarity) {
        // orElse evaluates the fallback lookup on every call, even when the code is found; before
        // setup both lookups return null and the icon code is set to null.
        ExpansionIconModel model = new ExpansionIconModel();
        // unknown set codes fall back to the generic promo symbol
        final String icon = Optional.ofNullable(expansionIcons.get(expansionCode))
                                    .orElse(expansionIcons.get("pmtg1"));
        model.setIconCode(icon);
        // rarity must not be null, because switching on a null String throws NullPointerException,
        // which this method does not catch; matching is case-sensitive, so "m" takes the default
        // branch, not the "M" one.
        switch (rarity) {
            // Common and any unmatched rarity get the same dark color with a white border; "U",
            // "R" and "M" use a black border with their own color.
            case "C":
                model.setRarityColor(Color.parseColor("#1A1718"));
                model.setBorderColor(Color.WHITE);
                break;
            case "U":
                model.setRarityColor(Color.parseColor("#707883"));
                model.setBorderColor(Color.BLACK);
                break;
            case "R":
                model.setRarityColor(Color.parseColor("#A58E4A"));
                model.setBorderColor(Color.BLACK);
                break;
            case "M":
                model.setRarityColor(Color.parseColor("#BF4427"));
                model.setBorderColor(Color.BLACK);
                break;
            default:
                model.setRarityColor(Color.parseColor("#1A1718"));
                model.setBorderColor(Color.WHITE);
                break;
        }
        return model;
    }

    /**
     * Pokemon flavor renderer: tokens that resolve become one glyph plus a trailing space, and
     * tokens that do not resolve are left in the text with their braces.
     */
    private CharSequence getTextWithIconsPokemon(Context context, String description) {
        try {
            // The font is loaded on every call; a render of long text therefore pays one font
            // lookup, not one per token.
            final Typeface typeface = ResourcesCompat
                    .getFont(context, R.font.pokemon_tcg_symbols);
            final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(description);
            // The non-greedy group stops at the first closing brace, so "{Fi}{Wa}" yields two
            // matches, "Fi" and "Wa", not one spanning both.
            final Pattern computeRegex = Pattern.compile("\\{(.*?)\\}");
            Matcher matcher = computeRegex.matcher(description);

            // The loop ends because each replacement removes one resolvable token and adds no
            // braces, and unresolved tokens are stepped past by the same matcher.
            while (matcher.find()) {
                String text = matcher.group(1);
                // Tries the raw key first, then the form returned by
                // StringHelper.getPascalCaseName; only if neither is a key is the token skipped.
                if (!pokemonIcons.containsKey(text)) {
                    text = StringHelper.getPascalCaseName(text);
                    if (!pokemonIcons.containsKey(text)) {
                        // Skipping keeps the current matcher, so the search goes on after this
                        // token; a later rebuild starts from the beginning and skips it again.
                        continue;
                    }
                }
                final ManaIconModel manaIconModel = pokemonIcons.get(text);
                if (manaIconModel != null) {
                    // Example: "Attach {Fi} now" finds "{Fi}" at 7 to 11; the model text "R" gets
                    // the symbol typeface, the color #FB5250 and a 20 dip size, and "R " replaces
                    // those four characters.
                    final Spannable spannable = new SpannableString(manaIconModel.getText());
                    final SpannableStringBuilder spannableString = new SpannableStringBuilder("");
                    // All three spans cover only index 0, so the appended space stays in the
                    // surrounding text style.
                    spannable.setSpan(new CustomTypefaceSpan("", typeface, Color.WHITE, false), 0, 1
                            , SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color
                            .parseColor(manaIconModel.getFirstColor())), 0, 1,
                            SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new AbsoluteSizeSpan(20, true), 0, 1,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    // replace copies the spans of the inserted text into the builder, which is how
                    // the styling survives into the result.
                    stringBuilder.replace(matcher.start(), matcher.end(),
                            spannableString.append(spannable).append(" "));
                } else {
                    stringBuilder.replace(matcher.start(), matcher.end(), text);
                }
                // The old matcher's offsets refer to the text before replacement; rebuilding on
                // the edited text keeps later start and end values aligned with the builder.
                matcher = computeRegex.matcher(stringBuilder.toString());
            }
            return stringBuilder;
        } catch (NullPointerException | IndexOutOfBoundsException ignored) {
            return description;
        }
    }

    /**
     * Pokemon builds go to the Pokemon renderer; every other flavor goes to getTextWithIconsAll,
     * which chooses between the FaB and mana tables itself.
     */
    public CharSequence getTextWithIcons(Context context, String description) {
        CharSequence newDescription = description;
        if (FlavorUtilsKt.isPokemon()) {
            newDescription = getTextWithIconsPokemon(context, description);
        } else {
            newDescription = getTextWithIconsAll(context, description);
        }
        return newDescription;
    }

    /**
     * Non-Pokemon renderer: picks FaB or mana symbols and font by flavor, replaces resolvable
     * tokens with glyphs styled according to their text length, and replaces unresolvable ones
     * with their inner text without braces.
     */
    private CharSequence getTextWithIconsAll(Context context, String description) {
        // Holds the text to return on failure; in the FaB branch it becomes the "<br>" version, so
        // a failed FaB render returns that string, not the original.
        String plainDescription = description;
        try {
            // A new map is filled on every call, so edits to it during rendering never reach the
            // shared tables.
            final Map<String, ManaIconModel> icons = new HashMap<>();
            Typeface typeface;
            CharSequence htmlDescription = null;
            if (FlavorUtilsKt.isFaB()) {
                // The regex "\\n" matches newline characters, which are turned into "<br>" so line
                // breaks survive Html.fromHtml; the parsed result, not the raw markup, is what the
                // builder starts from.
                plainDescription = description.replaceAll("\\n", "<br>");
                htmlDescription = Html.fromHtml(plainDescription, 0);
                typeface = ResourcesCompat
                        .getFont(context, R.font.fab);
                icons.putAll(fabIcons);
            } else {
                // Non-FaB, non-Pokemon flavors use the mana table with the tiago_symbols font.
                typeface = ResourcesCompat
                        .getFont(context, R.font.tiago_symbols);
                icons.putAll(manaIcons);
            }
            final SpannableStringBuilder stringBuilder = new SpannableStringBuilder(htmlDescription != null ? htmlDescription : plainDescription);
            final Pattern computeRegex = Pattern.compile("\\{(.*?)\\}");
            // The matcher reads the builder directly, so it must be rebuilt after each replace, as
            // done at the end of the loop, to keep offsets valid.
            Matcher matcher = computeRegex.matcher(stringBuilder);

            while (matcher.find()) {
                String text = matcher.group(1);
                final ManaIconModel manaIconModel = icons.get(text);
                if (manaIconModel != null) {
                    final Spannable spannable = new SpannableString(manaIconModel.getText());
                    // One-character glyphs are inserted after two spaces, so "{E}" becomes three
                    // characters with only the last one black and set in the symbol font.
                    if (spannable.length() == 1) {
                        final SpannableStringBuilder spannableString =
                                new SpannableStringBuilder("  ");
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(
                                new CustomTypefaceSpan("", typeface, manaIconModel.getFontSize(),
                                        FlavorUtilsKt.isFaB()), 0, 1
                                , SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.replace(matcher.start(), matcher.end(),
                                spannableString.append(spannable));
                    } else if (spannable.length() == 5) {
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color
                                        .parseColor(manaIconModel.getFirstColor())), 1, 2,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color
                                        .parseColor(manaIconModel.getSecondColor())), 3, 4,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 4, 5,
                                SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannable.setSpan(
                                new CustomTypefaceSpan("", typeface, manaIconModel.getFontSize(),
                                        FlavorUtilsKt.isFaB()), 0, 5
                                , SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.replace(matcher.start(), matcher.end(), spannable);
                    } else {
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color
                                        .parseColor(manaIconModel.getFirstColor())), 1, 2,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3,
                                SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(
                                new CustomTypefaceSpan("", typeface, manaIconModel.getFontSize(),
                                        FlavorUtilsKt.isFaB()), 0, 3
                                , SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.replace(matcher.start(), matcher.end(), spannable);
                    }
                } else {
                    // Unknown keys lose their braces, so "{foo}" becomes "foo"; the rebuilt
                    // matcher then continues from the start of the edited text.
                    stringBuilder.replace(matcher.start(), matcher.end(), text);
                }
                matcher = computeRegex.matcher(stringBuilder);
            }
            return stringBuilder;
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return plainDescription;
        }
    }

    /**
     * Builds a cost made only of icons: text outside braces is dropped, so "2{W}" yields just the
     * W glyph, and input with no tokens yields an empty string from TextUtils.concat.
     */
    public CharSequence getManaIcons(@NonNull String manaCost) {
        CharSequence formattedManaCost = manaCost;
        try {
            final Pattern computeRegex = Pattern.compile("\\{(.*?)\\}");
            final Matcher matcher = computeRegex.matcher(manaCost);
            final List<CharSequence> icons = new ArrayList<>();

            while (matcher.find()) {
                String text = matcher.group(1);
                // Every token must be a key in manaIcons; an unknown one makes get return null,
                // and the resulting NullPointerException discards every icon built so far and
                // returns manaCost unchanged.
                final Spannable spannable = new SpannableString(manaIcons.get(text).getText());

                // The lengths here must match getTextWithIconsAll. One-character texts only get the
                // black color on their single glyph.
                if (spannable.length() == 1) {
                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (spannable.length() == 5) {
                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color
                                    .parseColor(manaIcons.get(text).getFirstColor())), 1, 2,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 2, 3,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color
                                    .parseColor(manaIcons.get(text).getSecondColor())), 3, 4,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 4, 5,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color
                                    .parseColor(manaIcons.get(text).getFirstColor())), 1, 2,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The third character turns gray when the whole cost string contains
                    // "disabled", not only this token; for "{Rdisabled}{G}" both the red-disabled
                    // and the green glyph get a gray third character.
                    spannable.setSpan(new ForegroundColorSpan(
                                    manaCost.contains("disabled") ? Color.GRAY : Color.BLACK), 2, 3,
                            SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                icons.add(spannable);
            }
            // TextUtils.concat keeps each icon's spans while joining them in the order the tokens
            // appeared.
            formattedManaCost = TextUtils.concat(icons.toArray(new CharSequence[icons.size()]));
        } catch (NullPointerException ignored) {}
        return formattedManaCost;
    }
}
