/* Stand-in for the app-open ad's show-complete listener (OnShowAdCompleteListener). */
package unnamed;

public class ImageDecoder2 {
    public boolean completed;

    public void onShowAdComplete() {
        this.completed = true;
    }
}
