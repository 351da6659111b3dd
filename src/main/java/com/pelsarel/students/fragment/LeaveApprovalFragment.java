/*
 * Lists the signed-in user's pending leave requests and sends approve or deny decisions for them.
 * The list is loaded through loadRows with the user id as a header. A decision moves the requests
 * in the adapter's static selected list into a separate list, posts them with the decision on a
 * background thread, then reloads the list and shows the outcome in a dialog. The progressDialog
 * field is shared with the decision task, which creates it before the post and dismisses it once
 * the post has finished.
 */
package com.pelsarel.students.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelsarel.students.JsonPostRequest;
import com.pelsarel.students.MyApplication;
import com.pelsarel.students.R;
import com.pelsarel.students.adapter.LeaveApprovalAdapter;
import com.pelsarel.students.model.LeaveApprovalModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pending leave requests with Approve and Deny. The adapter adds the pressed request to
 * LeaveApprovalAdapter.selected and calls approveSelected or denySelected, which send it
 * and show the list again.
 */
public class LeaveApprovalFragment extends Fragment
{
    RecyclerView rv;
    String userid;
    ArrayList<LeaveApprovalModel> leaves = new ArrayList<>();
    /**
     * Each decision task creates a new dialog here in onPreExecute and dismisses it in
     * onPostExecute.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.activity_list, container, false);
        // MyApplication must already hold the login response when this view is created. The id is
        // sent both as a header and inside the decision body.
        userid = String.valueOf(((MyApplication) getActivity().getApplicationContext()).getLoginResponse().getUserId());
        rv = (RecyclerView) v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(new LeaveApprovalAdapter(getActivity(), leaves, this));
        // This runs every time the view is created, so coming back to this screen from the back
        // stack loads the list again.
        requestLeaves();
        return v;
    }

    /**
     * Lists the pending requests that the server returns.
     */
    public void requestLeaves() {
        Map<String, String> headers = new HashMap<>();
        // The server finds the pending requests from this header alone; the body posted is an
        // empty JSON object.
        headers.put("userId", userid);
        String url = "https://erp.college.example/cadegreeandroid/api/v1/leaveapproval/pendingleaves";
        JsonPostRequest.loadRows(getActivity(), url, "{}", headers, leaves, rv, new JsonPostRequest.RowReader() {
            @Override
            public void read(JSONObject o) throws JSONException {
                leaves.add(new LeaveApprovalModel(o.getString("empLeaveId"), o.getString("empId"), o.getString("empName"),
                        o.getString("leaveTypeId"), o.getString("leaveType"), o.getString("fromDate"), o.getString("toDate")));
            }
        });
    }

    public void approveSelected() {
        // execute hands "Approved" to doInBackground as args[0], and that string is sent as the
        // status.
        new sendLeaveDecision(takeSelected()).execute("Approved");
    }

    public void denySelected() {
        // "Denied" travels the same way and also becomes the word in the success message, giving
        // "Leave Denied.".
        new sendLeaveDecision(takeSelected()).execute("Denied");
    }

    /**
     * Empties LeaveApprovalAdapter.selected into a list of its own, so a request is sent once.
     */
    private ArrayList<LeaveApprovalModel.Selectedmodel> takeSelected() {
        // The copy is taken before the clear. Requests pressed while this post is under way go
        // into the static list for the next decision, not into this one.
        ArrayList<LeaveApprovalModel.Selectedmodel> taken = new ArrayList<>(LeaveApprovalAdapter.selected);
        LeaveApprovalAdapter.selected.clear();
        return taken;
    }

    /**
     * Posts the decision (the task's argument) for the taken requests. Returns the server's status
     * text, or "error" on any failure.
     */
    class sendLeaveDecision extends AsyncTask<String, Void, String> {

        /**
         * The task's own list of requests, fixed when the task is constructed.
         */
        ArrayList<LeaveApprovalModel.Selectedmodel> decided;
        /**
         * Set in doInBackground and read in onPostExecute for the message. AsyncTask runs
         * onPostExecute after doInBackground returns, so the value is already there.
         */
        String decision;

        sendLeaveDecision(ArrayList<LeaveApprovalModel.Selectedmodel> decided) {
            this.decided = decided;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            decision = args[0];
            try {
                URL url = new URL("https://erp.college.example/cadegreeandroid/api/v1/leaveapproval/updateleaves");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                // The user id goes in this header as well as in the body's userId field.
                urlConnection.setRequestProperty("userId", userid);
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setDoOutput(true);

                // Only the three ids of each request are sent. For example, two approved requests
                // give {"userId": ..., "status": "Approved", "leaves": [{...}, {...}]}, and an
                // empty decided list sends an empty leaves array.
                JSONArray leavesArray = new JSONArray();
                for (LeaveApprovalModel.Selectedmodel s : decided) {
                    JSONObject leave = new JSONObject();
                    leave.put("empLeaveId", s.getEmpleaveid());
                    leave.put("empId", s.getEmpid());
                    leave.put("leaveTypeId", s.getLeavetypeid());
                    leavesArray.put(leave);
                }
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("userId", userid);
                jsonBody.put("status", decision);
                jsonBody.put("leaves", leavesArray);

                OutputStream out = urlConnection.getOutputStream();
                out.write(jsonBody.toString().getBytes("UTF-8"));
                out.close();

                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                // Only the first line of the reply is read, and it must hold a whole JSON object
                // with a status key. Otherwise the JSON parsing or the getString call throws, and
                // the task returns "error".
                JSONObject jRoot = new JSONObject(reader.readLine());
                reader.close();
                urlConnection.disconnect();
                return jRoot.getString("status");
            } catch (Exception e) {
                e.printStackTrace();
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the dialogs and the reload can touch the
            // views.
            progressDialog.dismiss();

            // The list is asked for again first, so that the outcome shows above its progress.
            requestLeaves();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Only the exact status "Success" counts as done; for example, an approval then shows
            // "Leave Approved.". Any other status, including "error", shows the failure message.
            builder.setMessage(result.equals("Success") ? "Leave " + decision + "." : "Failed to update Leave.");
            builder.setPositiveButton("ok", null);
            builder.create().show();
        }
    }
}
