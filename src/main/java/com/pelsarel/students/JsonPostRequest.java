package com.pelsarel.students;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST of a JSON body with the given headers; the reply is handed over as text.
 */
public class JsonPostRequest extends StringRequest
{
    private final String requestBody;
    private final Map<String, String> headers;

    public interface RowReader
    {
        void read(JSONObject row) throws JSONException;
    }

    public JsonPostRequest(String url, String requestBody, Map<String, String> headers,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.requestBody = requestBody;
        this.headers = headers;
    }

    /**
     * Posts the body behind a progress dialog and fills the list shown by rv from the reply, a JSON
     * array: the list is cleared, each object is handed to the reader, and rv's adapter is told.
     */
    public static void loadRows(Context context, String url, String requestBody, Map<String, String> headers,
                                final List<?> rows, final RecyclerView rv, final RowReader reader) {
        loadRows(context, url, requestBody, headers, rows, reader, new Runnable() {
            @Override
            public void run() {
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * The same for lists shown by other views: shown runs once the reply is read.
     */
    public static void loadRows(Context context, String url, String requestBody, Map<String, String> headers,
                                final List<?> rows, final RowReader reader, final Runnable shown) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);

        ((MyApplication) context.getApplicationContext()).getRequestQueue().add(new JsonPostRequest(url, requestBody, headers, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Response", response);
                rows.clear();
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        reader.read(jsonarray.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                shown.run();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("ERROR", "error => " + error.toString());
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public byte[] getBody() {
        return requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
