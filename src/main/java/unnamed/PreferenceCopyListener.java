/*
 * Adds a copy entry to a preference's context menu and, when it is chosen, puts the preference
 * summary on the clipboard and shows a toast. One instance is both the menu builder and the item's
 * click listener. onMenuItemClick reads the summary again at click time rather than reusing the
 * header text.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

import com.silky.studio.os13.lock.R;

// 偏好设置复制监听器
public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
    // 偏好设置
    public final Preference preference;
    // 构造函数
    public PreferenceCopyListener(Preference preference) {
        this.preference = preference;
    }
    /**
     * When preference.O is false or the summary is null or empty, the menu gets neither a header
     * nor a copy item.
     */
    @Override
    public final void onCreateContextMenu(
            ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // 创建上下文菜单
        // 1. 获取偏好设置
        Preference preference = this.preference;
        // 2. 获取摘要
        CharSequence summary = preference.getSummary();
        // 3. 检查是否可复制且摘要不为空
        if (preference.O && !TextUtils.isEmpty(summary)) {
            // 4. 设置菜单标题
            menu.setHeaderTitle(summary);
            // 5. 添加菜单项
            menu.add(0, 0, 0, R.string.copy)
                    .setOnMenuItemClickListener(this);
        }
    }
    /**
     * The context comes from preference.n. Returning true marks the click as handled, so it goes
     * no further.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // 菜单项点击
        // 1. 获取偏好设置
        Preference preference = this.preference;
        // 2. 获取上下文
        Context context = preference.n;
        // 3. 获取剪贴板管理器
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 4. 获取摘要
        CharSequence summary = preference.getSummary();
        // 5. 设置剪贴数据
        ClipData clip = ClipData.newPlainText("Preference", summary);
        // Replaces whatever was on the primary clipboard with a plain-text clip labelled
        // "Preference".
        clipboard.setPrimaryClip(clip);
        // 6. 显示 Toast
        Toast.makeText(
                        context,
                        context.getString(R.string.preference_copied, summary),
                        Toast.LENGTH_SHORT)
                .show();
        return true;
    }
}
