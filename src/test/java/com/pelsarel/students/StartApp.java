package com.pelsarel.students;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from a command line with the ERP stand-in running and staff member 101 signed in,
 * and prints what the screen shows:  mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {
    @Test
    public void start() throws Exception {
        final Activity a = Robolectric.buildActivity(StaffHomeActivity.class).setup().get();
        waitFor(() -> ((Spinner) a.findViewById(R.id.spinclasses)).getCount() > 0);
        waitFor(() -> !texts(a.findViewById(R.id.rv)).isEmpty());
        Spinner spinner = (Spinner) a.findViewById(R.id.spinclasses);
        StringBuilder sb = new StringBuilder("=== " + a.getTitle() + " (" + a.getClass().getSimpleName() + ")\n");
        for (int i = 0; i < spinner.getCount(); i++) {
            sb.append(i == spinner.getSelectedItemPosition() ? "  [x] " : "  [ ] ").append(spinner.getItemAtPosition(i)).append('\n');
        }
        for (String t : texts(a.getWindow().getDecorView())) sb.append("  ").append(t).append('\n');
        System.out.println(sb);
    }
}
