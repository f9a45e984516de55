/*
 * Receives a menu dispatch together with whether all menus are closing.
 */
package menu;

public interface MenuPresenter {
    void dispatchMenuItem(MenuItem menu, boolean allMenusClosing);
}
