/*
 * Shows a film-list screen with a row of radio tabs; checking a tab swaps the matching fragment
 * into the content frame. The two arrays are paired by index, so TABS[i] selects mFragments[i],
 * and the first tab is checked once the listener is in place so the first list loads at start.
 */
package zhwy.midelia.com.lianyalib.LianYaApi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.midelia.lib.base.mvp.AbstractBaseActivity;

import zhwy.midelia.com.lianyalib.R;
import zhwy.midelia.com.lianyalib.fragment.LianYaMovesFragment;
import zhwy.midelia.com.lianyalib.fragment.LianYaMovesFragment1;
import zhwy.midelia.com.lianyalib.fragment.LianYaMovesFragment2;
import zhwy.midelia.com.lianyalib.fragment.LianYaMovesFragment3;
import zhwy.midelia.com.lianyalib.fragment.LianYaMovesFragment4;

/**
 * 点播: one tab per film list (newest, then the four areas); a tab shows its list's page.
 */
public class LianYaMoviesActivity extends AbstractBaseActivity {

    /**
     * Created once per activity instance and reused, so returning to a tab puts the same fragment
     * object back; keep this order in step with TABS.
     */
    private final Fragment[] mFragments = {new LianYaMovesFragment(), new LianYaMovesFragment1(),
            new LianYaMovesFragment2(), new LianYaMovesFragment3(), new LianYaMovesFragment4()};
    private static final int[] TABS = {R.id.rb_movies_new, R.id.rb_movies_area1, R.id.rb_movies_area2,
            R.id.rb_movies_area3, R.id.rb_movies_area4};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lianya_movies);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_movies_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == checkedId) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fl_movies_content, mFragments[i]).commitNow();
                }
            }
        });
        // Must come after setOnCheckedChangeListener, otherwise no callback fires and the content
        // frame stays empty.
        tabs.check(TABS[0]);
    }
}
