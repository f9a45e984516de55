/*
 * Single method called with an opened menu that returns a boolean.
 */
package widget;

import menu.MenuItem;

public interface MenuCallback {
    boolean onMenuOpened(MenuItem menu);
}
