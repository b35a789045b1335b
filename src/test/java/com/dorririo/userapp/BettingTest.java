/*
 * Drives GameActivity through Robolectric against the StubBackend that the Backend rule starts for
 * each test, checking each betting tab's totals, submit messages and wallet balance. Helpers open
 * the screen for a lot id, move the pager to a tab and return its fragment view, type amounts into
 * list rows, and idle the main looper until a balance or the newest message dialog appears. Each
 * expected balance is the wallet before the submit minus the submitted total.
 */
package com.dorririo.userapp;

import static com.dorririo.userapp.Backend.messageDialog;
import static com.dorririo.userapp.Backend.row;
import static com.dorririo.userapp.Backend.text;
import static com.dorririo.userapp.Backend.type;
import static com.dorririo.userapp.Backend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.activity.ActivityGamePlayHistory;
import com.dorririo.userapp.activity.GameActivity;
import com.dorririo.userapp.config.ConstValue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** GameActivity and its four betting tabs, against the stand-in (customer 101, wallet 500). */
@RunWith(RobolectricTestRunner.class)
public class BettingTest {
    /**
     * Starts a new StubBackend before each test and stops it after; the balances below assume
     * every test starts from the same wallet.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Creates, starts and resumes GameActivity with both extras it reads; setup() returns once
     * resumed, but server answers still arrive later on the main looper.
     */
    private static GameActivity open(String lotid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("lotid", lotid).putExtra("lotname", "Morning Star");
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /** Shows the tab at index and gives its fragment's view. */
    private static View page(GameActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<index>; setCurrentItem
        // first makes the pager create that page, so the lookup finds it.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
    }

    private static void waitForBalance(View page, String balance) throws InterruptedException {
        // Polls because the balance comes from an asynchronous wallet call; after a 35 bet from
        // 500 it waits for the text ending in 465.
        waitUntil(() -> text(page, R.id.tx_bal).equals("Available Wallet Balance: " + balance));
    }

    private static void amount(RecyclerView grid, int position, String amount) {
        // row() lays the grid out first, so the view holder at that position exists before its
        // amount field is set.
        type(row(grid, position), R.id.et_money, amount);
    }

    /** The numbers that a Crossing or Open Sheet list shows. */
    private static List<String> numbers(View page) {
        RecyclerView list = page.findViewById(R.id.rv_list);
        List<String> numbers = new ArrayList<>();
        // Reads every row, laying the list out each time so rows past the first screen still have
        // holders.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(text(row(list, i), R.id.txllotno));
        }
        return numbers;
    }

    private static void assertMessage(String message) throws InterruptedException {
        // Waits for the newest message dialog to be showing, since submit answers land
        // asynchronously, then compares its tx_msg text.
        waitUntil(() -> messageDialog() != null && messageDialog().isShowing());
        assertEquals(message, text(messageDialog().getWindow().getDecorView(), R.id.tx_msg));
    }

    @Test
    public void gameActivityShowsFourBettingTabsWithTheWallet() throws Exception {
        GameActivity activity = open("1");
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("JANTARI", pager.getAdapter().getPageTitle(0));
        assertEquals("HARUF", pager.getAdapter().getPageTitle(1));
        assertEquals("CROSSING", pager.getAdapter().getPageTitle(2));
        assertEquals("OPEN SHEET", pager.getAdapter().getPageTitle(3));
        assertEquals("Morning Star", activity.getTitle());
        // The Jantari and Haruf grids can be found from the activity because ViewPager keeps the
        // page beside the current one, so tabs 0 and 1 exist at start: 100 Jantari cells, 10 Andar
        // and 10 Bahar.
        assertEquals(100, ((RecyclerView) activity.findViewById(R.id.rv_newarrival)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_ander)).getAdapter().getItemCount());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_bahar)).getAdapter().getItemCount());
        // Each tab shows the wallet, so every one must reach 500.
        for (int i = 0; i < 4; i++) {
            waitForBalance(page(activity, i), "500");
        }
    }

    @Test
    public void jantariSubmitsTheTypedCells() throws Exception {
        View jantari = page(open("1"), 0);
        // Closing this dialog matters: until a newer one appears, messageDialog() still returns
        // it, and if it stayed showing the next assertMessage could pass early on its text.
        jantari.findViewById(R.id.bt_submit).performClick();
        assertMessage("No Lottery selected!");
        messageDialog().findViewById(R.id.bt_ok).performClick();

        RecyclerView grid = jantari.findViewById(R.id.rv_newarrival);
        // Cell positions map to two-digit numbers one higher, position 0 to 01 and 6 to 07, as the
        // history check shows; 10 + 25 gives the total 35.
        amount(grid, 0, "10");
        amount(grid, 6, "25");
        assertEquals("35", text(jantari, R.id.tx_total));
        jantari.findViewById(R.id.bt_submit).performClick();
        // 500 − 35 = 465.
        waitForBalance(jantari, "465");
        assertMessage("Your Jantari Submitted");
        messageDialog().findViewById(R.id.bt_ok).performClick();
        // A successful submit clears the total and the typed cells.
        assertEquals("0", text(jantari, R.id.tx_total));
        grid = jantari.findViewById(R.id.rv_newarrival);
        assertEquals("", text(row(grid, 0), R.id.et_money));

        ActivityGamePlayHistory history = Robolectric.buildActivity(ActivityGamePlayHistory.class).setup().get();
        RecyclerView bets = history.findViewById(R.id.rv_list);
        // Customer 101 already has one bet in history (see ListScreensTest), so the two new cells
        // make three, in rows 1 and 2.
        waitUntil(() -> bets.getAdapter().getItemCount() == 3);
        assertEquals("01", text(row(bets, 1), R.id.txlotno));
        assertEquals("07", text(row(bets, 2), R.id.txlotno));
    }

    @Test
    public void harufSubmitsAndarAndBaharAsOneBet() throws Exception {
        View haruf = page(open("1"), 1);
        haruf.findViewById(R.id.bt_submit).performClick();
        assertMessage("No Lottery selected!");
        // Cancelling rather than pressing OK must also leave submit enabled for another try.
        messageDialog().cancel();
        assertTrue(haruf.findViewById(R.id.bt_submit).isEnabled());

        // Andar position 0 and Bahar position 9 go in one submit: 10 + 15 = 25, leaving 500 − 25 =
        // 475.
        amount(haruf.findViewById(R.id.rv_ander), 0, "10");
        amount(haruf.findViewById(R.id.rv_bahar), 9, "15");
        assertEquals("25", text(haruf, R.id.tx_total));
        haruf.findViewById(R.id.bt_submit).performClick();
        assertMessage("Your Haruf Submitted");
        waitForBalance(haruf, "475");
    }

    @Test
    public void crossingPairsTheDigits() throws Exception {
        View crossing = page(open("1"), 2);
        // Add with empty number and amount fields is refused with a message.
        crossing.findViewById(R.id.bt_add).performClick();
        assertMessage("Please Enter Number and Amount");

        type(crossing, R.id.et_no1, "12");
        type(crossing, R.id.et_no2, "34");
        type(crossing, R.id.et_amt, "10");
        // Each digit of the first number is paired with each digit of the second: 1,2 with 3,4
        // gives 13, 14, 23, 24, four bets of 10 for a total of 40.
        crossing.findViewById(R.id.bt_add).performClick();
        assertEquals(Arrays.asList("13", "14", "23", "24"), numbers(crossing));
        assertEquals("40", text(crossing, R.id.tx_total));
        // Removing the first pair drops the total to 30; submitting leaves 500 − 30 = 470 and
        // empties the list.
        row(crossing.findViewById(R.id.rv_list), 0).findViewById(R.id.bt_remove).performClick();
        assertEquals("30", text(crossing, R.id.tx_total));
        crossing.findViewById(R.id.tb_submit).performClick();
        waitForBalance(crossing, "470");
        assertEquals(0, numbers(crossing).size());
    }

    @Test
    public void crossingAddDropsDoublesWhenTheBoxIsTicked() {
        View crossing = page(open("1"), 2);
        type(crossing, R.id.et_no1, "12");
        type(crossing, R.id.et_no2, "12");
        type(crossing, R.id.et_amt, "10");
        ((CheckBox) crossing.findViewById(R.id.chk)).setChecked(true);
        // With the box ticked, 12 crossed with 12 would give 11, 12, 21, 22; the doubles 11 and 22
        // are dropped, leaving two bets of 10.
        crossing.findViewById(R.id.bt_add).performClick();
        assertEquals(Arrays.asList("12", "21"), numbers(crossing));
        assertEquals("20", text(crossing, R.id.tx_total));
    }

    @Test
    public void openSheetSplitsTheNumberIntoPairs() throws Exception {
        View sheet = page(open("1"), 3);
        type(sheet, R.id.tx_amt, "5");
        // An amount without a number is refused.
        sheet.findViewById(R.id.bt_add).performClick();
        assertMessage("Enter Number.");
        messageDialog().dismiss();

        // Each number is split into two-digit pairs: 1234 gives 12 and 34, the list ends with a
        // padded 05, and one input is refused with the even-value message checked after the loop.
        for (String number : new String[]{"1234", "5", "12345"}) {
            type(sheet, R.id.tx_number, number);
            type(sheet, R.id.tx_amt, "5");
            sheet.findViewById(R.id.bt_add).performClick();
        }
        assertMessage("Please enter even value");
        assertEquals(Arrays.asList("12", "34", "05"), numbers(sheet));
        // Three bets of 5 make 15, and submit leaves 500 − 15 = 485.
        assertEquals("15", text(sheet, R.id.tx_total));
        sheet.findViewById(R.id.tb_submit).performClick();
        waitForBalance(sheet, "485");
    }

    @Test
    public void aRefusedOrFailedBetSaysWhyAndCanBeSentAgain() throws Exception {
        // Customer 102's wallet holds 20, so a 30 bet exceeds it; set before opening so the screen
        // loads this customer's wallet.
        new PrefManager(RuntimeEnvironment.getApplication()).setLoginId("102");
        GameActivity activity = open("1");
        View jantari = page(activity, 0);
        waitForBalance(jantari, "20");
        amount(jantari.findViewById(R.id.rv_newarrival), 0, "30");
        jantari.findViewById(R.id.bt_submit).performClick();
        assertMessage("Insufficient wallet balance");
        // A refused bet must not change the balance, and submit must stay enabled.
        waitForBalance(jantari, "20");
        assertTrue(jantari.findViewById(R.id.bt_submit).isEnabled());
        messageDialog().findViewById(R.id.bt_ok).performClick();

        View haruf = page(activity, 1);
        amount(haruf.findViewById(R.id.rv_ander), 0, "30");
        haruf.findViewById(R.id.bt_submit).performClick();
        assertMessage("Insufficient wallet balance");
        assertTrue(haruf.findViewById(R.id.bt_submit).isEnabled());
        messageDialog().findViewById(R.id.bt_ok).performClick();

        // RetroServices reads Api_Url each time it builds a client, so the next submit goes to a
        // path the server does not serve; the 30 typed earlier is still in the grid, and the
        // dialog is expected to show the failure's message.
        ConstValue.Api_Url = ConstValue.Api_Url.replace("apicontroller.php", "missing.php");
        jantari.findViewById(R.id.bt_submit).performClick();
        assertMessage("Not Found");
        assertTrue(jantari.findViewById(R.id.bt_submit).isEnabled());
    }
}
