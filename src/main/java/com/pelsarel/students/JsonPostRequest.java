package com.pelsarel.students;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POST of a JSON body with the given headers; the reply is handed over as text.
 */
public class JsonPostRequest extends StringRequest
{
    private final String requestBody;
    private final Map<String, String> headers;

    public JsonPostRequest(String url, String requestBody, Map<String, String> headers,
                           Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.requestBody = requestBody;
        this.headers = headers;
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
