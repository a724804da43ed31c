/* Stand-in for androidx.appcompat.app.AppCompatActivity, as named by some screens. */
package unnamed;

public class PermissionBaseActivity extends BaseActivity {
}
