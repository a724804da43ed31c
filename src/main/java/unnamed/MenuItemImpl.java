/*
 * Standalone MenuItem that keeps its state in plain fields and a bit set, with a fixed id of
 * android.R.id.home, group 0 and order 0. Setters store values and return this for chaining. The
 * icon and tint setters all go through applyIconTint, so a tint applies whether it is set before
 * or after the icon. getActionProvider, both setActionView overloads, setActionProvider,
 * setOnActionExpandListener and a(o3) throw UnsupportedOperationException. The other submenu,
 * listener and action-view members return null, false or this, or do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class MenuItemImpl implements ru4 {
    public Drawable icon;
    public int alphabeticModifiers;
    /**
     * Bit set: 1 checkable, 2 checked, 8 hidden, 16 enabled. Since every bit starts at 0, a new
     * item is visible, but disabled, unchecked and not checkable.
     */
    public int flags;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public CharSequence title;
    public char alphabeticChar;
    public CharSequence tooltipText;
    public CharSequence contentDescription;
    public Intent intent;
    public CharSequence titleCondensed;
    public char numericChar;
    /**
     * Needed by the resource-id overloads of setTitle and setIcon; nothing in this class assigns
     * it, so it must be set before those are called.
     */
    public Context context;
    /**
     * hasIconTintMode and hasIconTint record that setIconTintMode or setIconTintList was called,
     * even with null, and are never reset; until one is set, applyIconTint leaves icons untouched.
     */
    public boolean hasIconTintMode;
    public int numericModifiers;
    public boolean hasIconTint;

    @Override
    public final int getItemId() {
        return android.R.id.home;
    }

    @Override
    public final int getGroupId() {
        return 0;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final MenuItem setTitle(CharSequence charSequence) {
        this.title = charSequence;
        return this;
    }

    @Override
    public final MenuItem setTitle(int iDimen) {
        // Looks the string up through context, which must already be set.
        this.title = this.context.getResources().getString(iDimen);
        return this;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final MenuItem setIcon(Drawable drawable) {
        this.icon = drawable;
        applyIconTint();
        return this;
    }

    @Override
    public final MenuItem setIcon(int iDimen) {
        this.icon = this.context.getDrawable(iDimen);
        applyIconTint();
        return this;
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public final MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final MenuItem setShortcut(char c, char c2) {
        this.numericChar = c;
        // The alphabetic shortcut is lowercased and the numeric one is stored as given; this
        // overload leaves both modifier fields unchanged.
        this.alphabeticChar = Character.toLowerCase(c2);
        return this;
    }

    @Override
    public final MenuItem setShortcut(char c, char c2, int i, int i2) {
        this.numericChar = c;
        // KeyEvent.normalizeMetaState adds the generic modifier bit for any left or right variant,
        // so META_SHIFT_LEFT_ON also sets META_SHIFT_ON.
        this.numericModifiers = KeyEvent.normalizeMetaState(i);
        this.alphabeticChar = Character.toLowerCase(c2);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(i2);
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(char c) {
        this.numericChar = c;
        return this;
    }

    @Override
    public final MenuItem setNumericShortcut(char c, int i) {
        this.numericChar = c;
        this.numericModifiers = KeyEvent.normalizeMetaState(i);
        return this;
    }

    @Override
    public final char getNumericShortcut() {
        return this.numericChar;
    }

    @Override
    public final int getNumericModifiers() {
        return this.numericModifiers;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char c) {
        this.alphabeticChar = Character.toLowerCase(c);
        return this;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char c, int i) {
        this.alphabeticChar = Character.toLowerCase(c);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(i);
        return this;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return this.alphabeticChar;
    }

    @Override
    public final int getAlphabeticModifiers() {
        return this.alphabeticModifiers;
    }

    @Override
    public final MenuItem setCheckable(boolean z) {
        // -2 is ~1, so only bit 1 is cleared before the new value is OR-ed in; the setters below
        // use -3, -9 and -17 the same way for bits 2, 8 and 16.
        this.flags = (this.flags & -2) | (z ? 1 : 0);
        return this;
    }

    @Override
    public final boolean isCheckable() {
        return (this.flags & 1) != 0;
    }

    @Override
    public final MenuItem setChecked(boolean z) {
        this.flags = (this.flags & -3) | (z ? 2 : 0);
        return this;
    }

    @Override
    public final boolean isChecked() {
        return (this.flags & 2) != 0;
    }

    @Override
    public final MenuItem setVisible(boolean z) {
        // Visibility is stored inverted: bit 8 set means hidden, so setVisible(false) turns flags
        // 0 into 8 and isVisible then returns false.
        this.flags = (this.flags & -9) | (z ? 0 : 8);
        return this;
    }

    @Override
    public final boolean isVisible() {
        return (this.flags & 8) == 0;
    }

    @Override
    public final MenuItem setEnabled(boolean z) {
        this.flags = (this.flags & -17) | (z ? 16 : 0);
        return this;
    }

    @Override
    public final boolean isEnabled() {
        return (this.flags & 16) != 0;
    }

    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    /**
     * The listener is discarded, so clicks are never reported to it.
     */
    @Override
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        return this;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * Ignored; no show-as-action state is kept.
     */
    @Override
    public final void setShowAsAction(int i) {
    }

    @Override
    public final MenuItem setShowAsActionFlags(int i) {
        return this;
    }

    @Override
    public final MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MenuItem setActionView(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ru4 a(o3 supportActionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final o3 b() {
        return null;
    }

    /**
     * Writes the same field as setContentDescription, so either setter overwrites the other's
     * value; setSupportTooltipText and setTooltipText share tooltipText the same way.
     */
    @Override
    public final ru4 setSupportContentDescription(CharSequence charSequence) {
        this.contentDescription = charSequence;
        return this;
    }

    @Override
    public final CharSequence getContentDescription() {
        return this.contentDescription;
    }

    @Override
    public final ru4 setSupportTooltipText(CharSequence charSequence) {
        this.tooltipText = charSequence;
        return this;
    }

    @Override
    public final CharSequence getTooltipText() {
        return this.tooltipText;
    }

    @Override
    public final MenuItem setIconTintList(ColorStateList colorStateList) {
        this.iconTintList = colorStateList;
        // The flag is set even for a null list, so applyIconTint then calls setTintList(null) on
        // the icon.
        this.hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public final ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    @Override
    public final MenuItem setIconTintMode(PorterDuff.Mode mode) {
        this.iconTintMode = mode;
        this.hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public final PorterDuff.Mode getIconTintMode() {
        return this.iconTintMode;
    }

    @Override
    public final MenuItem setContentDescription(CharSequence charSequence) {
        this.contentDescription = charSequence;
        return this;
    }

    @Override
    public final MenuItem setTooltipText(CharSequence charSequence) {
        this.tooltipText = charSequence;
        return this;
    }

    @Override
    public final MenuItem setTitleCondensed(CharSequence charSequence) {
        this.titleCondensed = charSequence;
        return this;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        // Falls back to title when no condensed title was set.
        CharSequence charSequence = this.titleCondensed;
        return charSequence != null ? charSequence : this.title;
    }

    /**
     * Does nothing without an icon, or before any tint list or tint mode was set. Otherwise it
     * replaces icon with its mutate() result, so the tint does not change other drawables that
     * share the same constant state, and then applies only the parts that were set.
     */
    public final void applyIconTint() {
        Drawable drawable = this.icon;
        if (drawable == null) {
            return;
        }

        if (this.hasIconTint || this.hasIconTintMode) {
            this.icon = drawable.mutate();

            if (this.hasIconTint) {
                this.icon.setTintList(this.iconTintList);
            }
            if (this.hasIconTintMode) {
                this.icon.setTintMode(this.iconTintMode);
            }
        }
    }
}
