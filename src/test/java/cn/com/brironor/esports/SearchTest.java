package cn.com.brironor.esports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.brironor.esports.ui.activity.HomeDetailsActivity;
import cn.com.brironor.esports.ui.activity.MainActivity;
import cn.com.brironor.esports.ui.activity.ShearchActivity;

import org.junit.Test;

public class SearchTest extends AppTestBase {

    @Test
    public void keywordFillsNewsAndAtlasTabsAndRowsOpenTheirDetail() {
        MainActivity main = start(MainActivity.class);
        nextStarted();
        settle();
        main.findViewById(R.id.shearch).performClick();
        Intent intent = nextStarted();
        assertEquals(ShearchActivity.class.getName(), intent.getComponent().getClassName());
        ShearchActivity search = start(ShearchActivity.class, intent);
        settle();

        ListView[] lists = new ListView[2];
        for (int i = 0; i < 2; i++) {
            // the pager's pages in tab order: 资讯 (SearchNewsFragment), 图集 (SearchAtlasFragment)
            lists[i] = search.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.listview);
        }
        search.findViewById(R.id.shearch_btn).performClick();
        assertEquals("请输入关键词", toast());
        assertNull(lists[0].getAdapter());
        ((EditText) search.findViewById(R.id.shearch_edit)).setText(" 赛 ");
        search.findViewById(R.id.shearch_btn).performClick();
        waitUntil(() -> lists[0].getAdapter().getCount() == 10 && lists[1].getAdapter().getCount() == 8);

        String[][] expected = {{"1001", "1", null}, {"3001", "3", "yes"}};
        for (int i = 0; i < 2; i++) {
            ListView list = lists[i];
            list.getAdapter().getView(0, null, list).performClick();
            Intent detail = nextStarted();
            assertEquals(HomeDetailsActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(expected[i][0], detail.getStringExtra("id"));
            assertEquals(expected[i][1], detail.getStringExtra("typeClassId"));
            assertEquals(expected[i][2], detail.getStringExtra("imagelist"));
        }

        // every image set is a "组": a pull down after the first page starts again at the first
        ((EditText) search.findViewById(R.id.shearch_edit)).setText("组");
        click(search.findViewById(R.id.shearch_btn));
        waitUntil(() -> lists[1].getAdapter().getCount() == 10);
        click(findText(search.getWindow().getDecorView(), "图集"));
        pull((View) lists[1].getParent(), false);
        settle();
        assertEquals(10, lists[1].getCount());
    }
}
