// The start: runs the app under Robolectric as a launcher would (`mvn test -Pstart`), against the
// server replacement, and prints the screen reached with the text it shows.
package host;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.elvitro.tennews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity main = Host.launch();
        RecyclerView list = main.findViewById(R.id.main_article_list);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        System.out.println("== screen: " + main.getClass().getName());
        System.out.print(Host.screenText(main));
        System.out.println("== end");
    }
}
