package uilib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import ui.ResourceManager;

/**
 * A selectable list of Items, shown a page at a time, with a popup of command Items above the
 * bottom bar. While the popup is open (menu selected), up and down move in it instead.
 */
public class List {

    /** The rows that fit on one page; set as items are added. */
    public int maxPageCounter = 1;
    /** The room kept free under the rows for the bottom banner and bar. */
    static final int BOTTOM_SPACE = 52;

    private Vector items = new Vector();
    private Vector commands = new Vector();
    private int selectedIndex = 0;
    private int firstVisible = 0;
    private int cmdSelectedIndex = 0;
    private boolean menuSelected = false;

    public void addItem(Item item) {
        items.addElement(item);
        int top = ResourceHandler.ITEM_STARTY - (ResourceManager.CANVAS_HEIGHT >= 240 ? 0 : 50);
        maxPageCounter = Math.max(1, (ResourceManager.CANVAS_HEIGHT - BOTTOM_SPACE - top) / (item.getHeight() + 2));
    }

    public Item getItem(int index) {
        return (Item) items.elementAt(index);
    }

    public int getNumItems() {
        return items.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Up and down move the selection, paging when it leaves the page. */
    public void handle(int key) {
        if (menuSelected) {
            // command 0 is the lowest on screen, so up moves to the next one
            if (key == -1 && cmdSelectedIndex < commands.size() - 1) {
                cmdSelectedIndex++;
            } else if (key == -2 && cmdSelectedIndex > 0) {
                cmdSelectedIndex--;
            }
            return;
        }
        if (key == -1 && selectedIndex > 0) {
            selectedIndex--;
        } else if (key == -2 && selectedIndex < items.size() - 1) {
            selectedIndex++;
        }
        if (selectedIndex < firstVisible) {
            firstVisible = selectedIndex;
        } else if (selectedIndex >= firstVisible + maxPageCounter) {
            firstVisible = selectedIndex - maxPageCounter + 1;
        }
    }

    public void draw(Graphics g) {
        for (int i = firstVisible; i < items.size() && i < firstVisible + maxPageCounter; i++) {
            Item item = getItem(i);
            item.setNumber(i - firstVisible);
            item.setSelected(i == selectedIndex);
            item.draw(g);
        }
        for (int i = 0; i < commands.size(); i++) {
            Item command = getCommand(i);
            g.setColor(0xffffff);
            g.fillRect(0, command.getDy() + ResourceHandler.ITEM_STARTY, ResourceHandler.CANVAS_WIDTH, command.getHeight());
            command.setSelected(i == cmdSelectedIndex);
            command.draw(g);
        }
    }

    public void addCommand(Item command) {
        commands.addElement(command);
    }

    public Item getCommand(int index) {
        return (Item) commands.elementAt(index);
    }

    public int getNumCommands() {
        return commands.size();
    }

    public int getCmdSelectedIndex() {
        return cmdSelectedIndex;
    }

    public void setCmdSelectedIndex(int index) {
        cmdSelectedIndex = index;
    }

    public void clearCommands() {
        commands.removeAllElements();
        cmdSelectedIndex = 0;
    }

    public boolean isCommandAvialble() {
        return commands.size() > 0;
    }

    public boolean isMenuSelected() {
        return menuSelected;
    }

    public void setMenuSelected(boolean menuSelected) {
        this.menuSelected = menuSelected;
    }
}
