package uilib;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Screen size, list position, fonts and the engine menu's images. The size defaults to the
 * 240x320 screen that the layout was made for, until a canvas sets its own.
 */
public class ResourceHandler {

    public static int CANVAS_WIDTH = 240;
    public static int CANVAS_HEIGHT = 320;
    /** The y of the first list row. */
    public static int ITEM_STARTY = 100;

    public static Font MONOSPACE_BOLD_SMALL = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static Font MONOSPACE_BOLD_MEDIUM = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    public static Image splash_top, img_continue, img_buy, img_trynow, about;

    public ResourceHandler() {
        try {
            splash_top = Image.createImage("/engine/splash_top.png");
            img_continue = Image.createImage("/engine/continue.png");
            img_buy = Image.createImage("/engine/buy.png");
            img_trynow = Image.createImage("/engine/trynow.png");
            about = Image.createImage("/engine/about.png");
        } catch (Exception e) {
            System.out.println("error here" + e);
        }
    }

    public void destroy() {
        splash_top = img_continue = img_buy = img_trynow = about = null;
    }
}
