package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.talvelor.utils.ServerConfig;

/**
 * A GET of the wallpaper store's JSON as text (its host as ServerConfig says). Kind 2 is the stock categories request, whose body
 * goes to the categories callback; the page request's body goes to its response listener.
 */
public final class ApiRequest extends StringRequest {
    public final byte kind;
    public final CategoriesLoadCallback categoriesCallback;

    public ApiRequest(String url, CategoriesLoadCallback categoriesCallback, Response.ErrorListener errorListener, byte kind) {
        super(Method.GET, ServerConfig.url(url), null, errorListener);
        this.kind = kind;
        this.categoriesCallback = categoriesCallback;
    }

    public ApiRequest(WallpapersFragment fragment, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, ServerConfig.url(url), listener, errorListener);
        this.kind = 0;
        this.categoriesCallback = null;
    }

    @Override
    public final void deliverResponse(String response) {
        if (this.categoriesCallback != null) {
            this.categoriesCallback.onCategoriesFetched(response);
            return;
        }
        super.deliverResponse(response);
    }
}
