/*
 * Builds Iconics vector drawables from the Material Design Iconic and Font Awesome icon fonts.
 * Each method creates a new drawable bound to the stored context and sets a glyph, a tint and a
 * size in dp. Some methods fix white and 20dp, while others take the colour, or both colour and
 * size, from the caller. Because every call returns a new instance, changing one returned drawable
 * does not affect icons handed out earlier.
 */
package com.torvirel.utilities;

import android.content.Context;
import android.graphics.Color;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

public class PdConnectIcons {

    /**
     * Set once by the constructor and handed to every drawable built here, so it must be non-null
     * before any icon method runs.
     */
    Context context;

    public PdConnectIcons(Context context) {
        this.context = context;
    }

   /**
    * White check mark at a fixed 20dp, for use on coloured backgrounds, with no tint parameter.
    */
   public IconicsDrawable tickIcon() {
        IconicsDrawable tickIcon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_check).color(Color.WHITE)
                .sizeDp(20);
        return tickIcon;
    }

    public IconicsDrawable plusIcon() {
        IconicsDrawable plusIcon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_plus).color(Color.WHITE)
                .sizeDp(20);
        return plusIcon;
    }

    /**
     * Uses the same comment-text glyph as the remark methods below; across them the sizes are 14,
     * 18, 20 and 24dp, and only the colour is chosen by the caller.
     */
    public IconicsDrawable textCommentIcon(int color) {
        IconicsDrawable textCommentIcon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_comment_text).color(color)
                .sizeDp(20);
        return textCommentIcon;
    }

    /**
     * Both size (in dp) and colour come from the caller; the glyph is a calendar with a note.
     */
    public IconicsDrawable calender_icon(int size,int color) {
        IconicsDrawable calender_icon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_calendar_note).color(color)
                .sizeDp(size);
        return calender_icon;
    }

    /**
     * White sync-refresh glyph at 20dp, fixed like the tick and plus icons.
     */
    public IconicsDrawable refresh_icon() {
        IconicsDrawable refresh_icon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_refresh_sync).color(Color.WHITE)
                .sizeDp(20);
        return refresh_icon;
    }

    public IconicsDrawable doc_icon(int color) {
        IconicsDrawable doc_icon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_file_text).color(color)
                .sizeDp(20);
        return doc_icon;
    }

    /**
     * At 12dp this is the smallest fixed-size icon here, sized to sit beside small text.
     */
    public IconicsDrawable timeIcon(int color) {
        IconicsDrawable timeIcon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_time).color(color)
                .sizeDp(12);
        return timeIcon;
    }
    /**
     * Largest of the comment-text variants at 24dp; remarkMediumIcon and remarkSmallIcon differ
     * only in size.
     */
    public IconicsDrawable remarksIcon(int color) {
        IconicsDrawable remarksIcon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_comment_text).color(color)
                .sizeDp(24);
        return remarksIcon;
    }
    public IconicsDrawable remarkMediumIcon(int color) {
        IconicsDrawable remarksIcon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_comment_text).color(color)
                .sizeDp(18);
        return remarksIcon;
    }
    public IconicsDrawable remarkSmallIcon(int color) {
        IconicsDrawable remarksIcon = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_comment_text).color(color)
                .sizeDp(14);
        return remarksIcon;
    }
    /**
     * The size argument is in dp, passed straight to sizeDp, with no lower or upper bound applied.
     */
    public IconicsDrawable locationPin(int size,int color) {
        IconicsDrawable locationPin = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_pin).color(color)
                .sizeDp(size);
        return locationPin;
    }
    public IconicsDrawable logout(int size,int color) {
        IconicsDrawable logout = new IconicsDrawable(context)
                .icon(MaterialDesignIconic.Icon.gmi_arrow_out).color(color)
                .sizeDp(size);
        return logout;
    }
    /**
     * Outline envelope glyph from Font Awesome rather than the Material set used above.
     */
    public IconicsDrawable envelop(int size,int color) {
        IconicsDrawable envelop = new IconicsDrawable(context)
                .icon(FontAwesome.Icon.faw_envelope_o).color(color)
                .sizeDp(size);
        return envelop;
    }
    public IconicsDrawable download(int size,int color) {
        IconicsDrawable download = new IconicsDrawable(context)
                .icon(FontAwesome.Icon.faw_download).color(color)
                .sizeDp(size);
        return download;
    }
    /**
     * Returns the Font Awesome eye glyph, whatever the local variable is called.
     */
    public IconicsDrawable eye(int size,int color) {
        IconicsDrawable download = new IconicsDrawable(context)
                .icon(FontAwesome.Icon.faw_eye).color(color)
                .sizeDp(size);
        return download;
    }
    /**
     * Circled information glyph; caller supplies size in dp and colour.
     */
    public IconicsDrawable infoIcon(int size,int color) {
        IconicsDrawable info = new IconicsDrawable(context)
                .icon(FontAwesome.Icon.faw_info_circle).color(color)
                .sizeDp(size);
        return info;
    }
}
