/*
 * Interface that adds nothing to android.view.Menu and is used as the menu type here.
 */
package menu;

import android.view.Menu;

public interface MenuItem extends Menu {
}
