/*
 * Sends the catalog-list and template-list requests for one sub-category, and fetches a token
 * first when none is stored. Each request method checks the token; when it is missing, it calls
 * requestWithCode with a code (3 for the catalog list, 5 for templates) that travels with the
 * token listener. dispatchRequest maps code 1 to the catalog list and code 4 to templates.
 * context, adapterHolder and subCategoryId are read from fields, so they must be set before any
 * call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public final class CatalogRequester {
   public TypedHolder listener;
   public CatalogRepository adapterHolder;
   public ArrayList templates = new ArrayList();
   public ArrayList catalogIds = new ArrayList();
   public ImageLoader2 database;
   public TimeUtils cacheHelper;
   public int subCategoryId;
   public Context context;

   public final void requestCatalogList() {
      Context context = this.context;

      try {
         String token = SessionManager.getInstance().getAccessToken();
         if (token == null || token.length() == 0) {
            this.requestWithCode(3);
            return;
         }

         CatalogListRequest body = new CatalogListRequest();
         // A null adapterHolder throws here; the catch below only prints it, so no request is
         // sent.
         body.setCatalogIdList(this.adapterHolder.getCatalogIds());
         body.setSubCategoryId(this.subCategoryId);
         if (SessionManager.getInstance() != null) {
            body.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
         } else {
            body.setIsCacheEnable(1);
         }

         String json = (new Gson()).toJson(body, CatalogListRequest.class);
         HashMap<String, String> headers = new HashMap<>();
         headers.put("Authorization", "Bearer ".concat(token));
         GsonRequest request = new GsonRequest(Constants.catalogListUrl, json, CatalogListResponse.class, headers, new CatalogListSuccessListener(this), new CatalogListErrorListener(this));
         // When the context is no longer alive, the request is built but never queued, and no
         // listener is called.
         if (AppUtils.isContextAlive(context)) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(Constants.requestTimeout.intValue(), 1, 1.0F));
            VolleyQueue.getInstance(context).addToRequestQueue(request);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public final void requestTemplates() {
      Context context = this.context;

      try {
         String token = SessionManager.getInstance().getAccessToken();
         if (token != null && !token.isEmpty()) {
            // Always asks for page 1 with ten items, catalog id 0 and sync time "0".
            CatalogInfo body = new CatalogInfo();
            body.setSubCategoryId(this.subCategoryId);
            body.setCatalogId(0);
            body.setPage(1);
            body.setLastSyncTime("0");
            body.setItemCount(10);
            if (SessionManager.getInstance() != null) {
               body.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
            } else {
               body.setIsCacheEnable(1);
            }

            String json = (new Gson()).toJson(body, CatalogInfo.class);
            HashMap<String, String> headers = new HashMap<>();
            StringBuilder bearer = new StringBuilder("Bearer ");
            bearer.append(token);
            headers.put("Authorization", bearer.toString());
            // The success listener also receives the request JSON it was built from.
            GsonRequest request = new GsonRequest(Constants.templateListUrl, json, CategoryResponse.class, headers, new CategorySyncListener(this, json), new TemplateErrorListener(this));
            if (AppUtils.isContextAlive(context)) {
               request.setShouldCache(false);
               request.setRetryPolicy(new DefaultRetryPolicy(Constants.requestTimeout.intValue(), 1, 1.0F));
               VolleyQueue.getInstance(context).addToRequestQueue(request);
            }
         } else {
            this.requestWithCode(5);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * Fetches a token with an empty body and no headers. The code is handed to
    * SessionTokenListener3 to act on once the token arrives, and caching is off so each call
    * reaches the network.
    */
   public final void requestWithCode(int code) {
      Context context = this.context;

      try {
         GsonRequest request = new GsonRequest(Constants.tokenUrl, "{}", CatalogResponse.class, null, new SessionTokenListener3(this, code), new CatalogErrorListener(this));
         if (AppUtils.isContextAlive(context)) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(Constants.requestTimeout.intValue(), 1, 1.0F));
            VolleyQueue.getInstance(context).addToRequestQueue(request);
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public final void dispatchRequest(int code) {
      // Only codes 1 and 4 send a request; every other code returns without doing anything.
      if (code != 1) {
         if (code != 4) {
            return;
         }

         this.requestTemplates();
      } else {
         this.requestCatalogList();
      }

   }
}
