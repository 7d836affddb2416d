/*
 * Builds the strings the home tab should show from the seed.json resource, then starts
 * MainActivity and waits until all of them appear under show_layout. Only the last notice's title
 * is expected, and goods are expected only when their hot flag is true. Every item's title from
 * setmeals, recipes and topics is expected.
 */
package com.selvibex.hgj;

import static com.selvibex.hgj.ShopRule.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void homeTabShowsTheSeededContent() throws Exception {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> expected = new ArrayList<>();
        JsonArray notices = seed.getAsJsonArray("notices");
        expected.add(notices.get(notices.size() - 1).getAsJsonObject().get("title").getAsString());
        for (JsonElement goods : seed.getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("hot").getAsBoolean()) expected.add(title(goods));
        }
        for (String list : new String[]{"setmeals", "recipes", "topics"}) {
            for (JsonElement item : seed.getAsJsonArray(list)) expected.add(title(item));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.show_layout);
        // Each call to texts gets a fresh list to collect into. The assertion repeats the
        // condition, so it is checked even if the wait ends without it.
        ShopRule.waitFor(() -> texts(home, new ArrayList<>()).containsAll(expected));
        assertTrue(texts(home, new ArrayList<>()).containsAll(expected));
    }

    /**
     * Reads the item's title as a string; an item without a title makes get return null and the
     * call fail.
     */
    private static String title(JsonElement item) {
        return item.getAsJsonObject().get("title").getAsString();
    }

}
