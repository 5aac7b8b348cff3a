package app.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

/**
 * Thin static wrappers. Each returns whatever the item's own setter returns, so calls can still be
 * chained.
 */
public final class MenuItemUtils {

	/**
	 * Sets the content description of the given menu item.
	 *
	 * @param contentDescription Content description to set
	 * @return The item returned by the setter
	 */
	public static MenuItem setContentDescription(SupportMenuItem item, CharSequence contentDescription) {
		return item.setContentDescription(contentDescription);
	}

	/**
	 * Sets the tooltip text of the given menu item.
	 *
	 * @param tooltipText Tooltip text
	 * @return The item returned by the setter
	 */
	public static MenuItem setTooltipText(SupportMenuItem item, CharSequence tooltipText) {
		return item.setTooltipText(tooltipText);
	}
}
