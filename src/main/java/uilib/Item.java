package uilib;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ui.MainMenu;
import ui.ResourceManager;

/**
 * One selectable row of a menu list, with a label, an optional icon and a highlight that `draw`
 * paints when the row is selected.
 */
public class Item {

    private int id;
    private String lable;
    private int dx;
    private int dy;
    private int width;
    private int height;
    private boolean selected;
    Image icon;
    /**
     * `draw` compares this with 1: type 1 places the row by `number`, and every other value,
     * including the default 0, places it by `dy`.
     */
    private int item_type = 0;
    /**
     * Row index for type 1 items; `draw` multiplies it by the row pitch to find the top edge.
     */
    int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Item(int item_type, int id, String lable, int x, int y, int width, int height, Image icon, int number) {
        this.item_type = item_type;
        this.id = id;
        this.lable = lable;
        this.dx = x;
        this.dy = y;
        this.width = width;
        this.height = height;
        this.icon = icon;
        this.number = number;
    }

    /**
     * Paints the item on `g` and leaves the colour set to black; it does not restore the font it
     * changes.
     */
    public void draw(Graphics g) {
        if (item_type == 1) {

            int ty;
            // Rows are spaced `height + 2` apart; for example, with height 30 and number 2, ty is
            // 64 + ITEM_STARTY, and canvases shorter than 240 pixels shift every row up by 50.
            if (ResourceManager.CANVAS_HEIGHT >= 240) {
                ty = (number) * (height + 2) + ResourceHandler.ITEM_STARTY;
            } else {
                ty = (number) * (height + 2) + ResourceHandler.ITEM_STARTY - 50;
            }
            g.setColor(0);
            if (selected) {

                g.setColor(255, 204, 204);
                // The selection highlight is suppressed while either MainMenu add flag is set;
                // when drawn, it spans `getWidth()` and is 8 pixels shorter than the row.
                if (!MainMenu.addEnable1 && !MainMenu.addEnable2) {

                    g.fillRect(0, ty, getWidth(), height - 8);
                }
                g.setColor(0);
            }
            //draw icon
            if (icon != null) {
                g.drawImage(this.icon, 0, ty, 0);
                ty += icon.getHeight() / 2 - g.getFont().getHeight() / 2;
            }
            //draw text
            g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
            g.drawString(lable, dx, ty, Graphics.TOP | Graphics.LEFT);

        } else {
            // Non-type-1 rows use their stored `dy`, and their highlight covers the full canvas
            // width at full row height.
            int ty = this.dy + ResourceHandler.ITEM_STARTY;
            g.setColor(0);
            if (selected) {

                g.setColor(139, 247, 32);
                g.fillRect(0, ty, ResourceHandler.CANVAS_WIDTH, height);
                g.setColor(0);
            }
            //draw icon
            if (icon != null) {
                g.drawImage(this.icon, 0, ty, 0);
                ty = ty + icon.getHeight() / 2 - g.getFont().getHeight() / 2;
            }
            //draw text
            g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
            // Text sits 5 pixels lower than in the type 1 layout.
            g.drawString(lable, dx, ty + 5, Graphics.TOP | Graphics.LEFT);

        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDx() {
        return dx;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public int getDy() {
        return dy;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public Image getIcon() {
        return icon;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }
}
