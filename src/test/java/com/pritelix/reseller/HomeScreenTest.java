/*
 * Drives the home screen under Robolectric as a user would: each test starts MainActivity against
 * a local MockWebServer, taps views on HomeFragment, runs queued main-thread work by idling the
 * looper, and checks toasts, dialogs, the shown fragment and the shared singletons. The singletons
 * outlive each test's activity, so start resets requestId, and account and settings come back from
 * the assets because every onCreate reloads them.
 */
package com.pritelix.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cards.CardFragment;
import app.data.common.AccountInfo;
import app.data.common.AppConfig;
import app.data.common.AppPrefs;
import app.data.common.ServiceLocator;
import app.records.RecordFragment;
import app.reseller.base.ui.globalrecharge.GlobalRechargeFragment;
import app.reseller.base.ui.notice.NewsFragment;
import app.reseller.base.ui.notice.NotificationFragment;
import app.reseller.base.ui.offer.OfferFragment;
import app.reseller.base.ui.request.PowerloadFragment;
import app.reseller.base.ui.request.RequestFragment;
import app.reseller.base.ui.sendmoney.SendMoneyFragment;
import app.reseller.base.ui.support.SupportFragment;
import app.reseller.base.ui.transaction.TransactionBankFragment;
import app.reseller.base.ui.transaction.TransactionFragment;
import app.services.ServiceFragment;
import app.services.ServiceListFragment;

import com.pritelix.reseller.ui.History.History;
import com.pritelix.reseller.ui.home.HomeFragment;
import com.pritelix.reseller.ui.preapidcard.PrepaidFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs, each started as a user starts it: MainActivity, then a tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and queued
     * responses never carry over.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void start() throws Exception {
        // requestId picks the recharge rules and whether a right PIN posts to the server; the
        // tests that post rely on it being 0.
        AppPrefs.getMyinstance().setRequestId(0);
        server.start();
        // Set before building the activity; ServiceLocator rebuilds its Retrofit whenever baseUrl
        // differs, so this server's port is used on the next call.
        ServiceLocator.baseUrl = server.url("/").toString();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() runs onCreate through resume, and shown() idles the looper so the asynchronous
        // commit of the first HomeFragment has happened.
        home = (HomeFragment) shown();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
    }

    /** Shows a new home screen, as after coming back to it. */
    private void reopenHome() {
        activity.loadFragment(new HomeFragment());
        home = (HomeFragment) shown();
    }

    /**
     * Idling after the click lets posted work, such as fragment commits and dialogs, run before
     * the asserts.
     */
    private void tap(int id) {
        home.rootView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Picks by index in the latest list dialog's item order.
     */
    private void pick(int item) {
        shadowOf(alert()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Compares the resource id the operator button's drawable was created from, as Robolectric
     * records it.
     */
    private int logo() {
        return shadowOf(home.operatorButton.getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls up to 250 times 20 ms, about five seconds, because Retrofit replies arrive from
     * network threads as posts to the main looper; each pass idles the looper to run them, and the
     * final assert fails the test on timeout.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startShowsHomeWithSessionAccountAndConfig() {
        // The expected account and version values come from the assets read in onCreate.
        assertSame(activity, AppPrefs.getMyinstance().getMyinterface());
        assertEquals("reseller01", AccountInfo.getInstance().getUsername());
        assertEquals("1.0", AppConfig.getInstance().getApp_version());
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void headerShowsNoticeAndCyclesSlides() {
        assertEquals(AppConfig.getInstance().getApp_runningnotice(),
                ((TextView) home.rootView.findViewById(R.id.noticeRunning)).getText().toString());
        assertEquals(Arrays.asList("file:///android_asset/slide_one.png", "file:///android_asset/slide_two.png",
                "file:///android_asset/slide_three.png"), home.sliderImages);
        // Each click toasts the slide shown and each 4 s idle advances one slide, so across three
        // slides the positions read 0, 1, 2, 0.
        for (int shown = 0; shown < 4; shown++) {
            home.imageSlider.getChildAt(0).performClick();
            assertEquals("This is item in position " + shown % 3, toast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // After the loop's four advances the slider is at 4 % 3 = 1, which is what the click after
        // detach and attach expects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        home.imageSlider.getChildAt(0).performClick();
        assertEquals("This is item in position 1", toast());
    }

    @Test
    public void versionGateOrNoticeOnce() {
        // With the asset version matching, the notice dialog appears rather than the update
        // dialog; reopening home must leave that same dialog as the latest.
        assertEquals(AppConfig.getInstance().getNoticetext(), shadowOf(alert()).getMessage().toString());
        assertFalse(AppConfig.getInstance().isIstoshow());
        AlertDialog notice = alert();
        reopenHome();
        assertSame(notice, alert());

        Properties older = new Properties();
        older.setProperty("app_version", "0.9");
        // load clears every other key; 0.9 differs from the asset's 1.0, which brings up the
        // update dialog that cannot be cancelled.
        AppConfig.getInstance().load(older);
        reopenHome();
        assertEquals("UPDATE NEEDED!!", shadowOf(alert()).getTitle().toString());
        assertFalse(shadowOf(alert()).isCancelable());
        // The positive button both finishes the activity and starts a VIEW intent for the store
        // listing.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.pritelix.reseller", market.getDataString());
    }

    @Test
    public void updateDialogExitFinishes() {
        Properties older = new Properties();
        older.setProperty("app_version", "0.9");
        AppConfig.getInstance().load(older);
        reopenHome();
        // The negative button only finishes; no intent is started.
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingSlidesAreSkipped() {
        Properties config = new Properties();
        config.setProperty("app_version", "1.0");
        config.setProperty("app_slideone", "one");
        config.setProperty("app_slidethree", "three");
        AppConfig.getInstance().load(config);
        reopenHome();
        // Null slides are left out and the present ones keep their order: one and three give a
        // two-item list.
        assertEquals(Arrays.asList("one", "three"), home.sliderImages);
    }

    @Test
    public void numberPrefixPicksOperator() {
        home.phoneNumberInput.setText("017");
        // The operator follows the number's first three digits as typed.
        assertEquals("gp", home.defaultOperator);
        assertEquals(R.drawable.grameenphonelogo, logo());
    }

    @Test
    public void everyPrefixAndTheInvalidOne() {
        String[][] prefixes = {{"013", "gp"}, {"018", "rb"}, {"016", "at"}, {"019", "bl"}, {"014", "bl"},
                {"015", "tt"}, {"096", "br"}};
        int[] logos = {R.drawable.grameenphonelogo, R.drawable.robi, R.drawable.airtell, R.drawable.banlalinklogo,
                R.drawable.banlalinklogo, R.drawable.telitalk, R.drawable.brilliant};
        for (int i = 0; i < prefixes.length; i++) {
            home.phoneNumberInput.setText(prefixes[i][0] + "12345678");
            assertEquals(prefixes[i][0], prefixes[i][1], home.defaultOperator);
            assertEquals(prefixes[i][0], logos[i], logo());
        }
        // 012 matches no prefix, so a toast appears and the operator stays at br, the last one set
        // from 096.
        home.phoneNumberInput.setText("012");
        assertEquals("Invalid Number !!", toast());
        assertEquals("br", home.defaultOperator);
    }

    @Test
    public void operatorChooserSetsCodeAndLogo() {
        int[] buttons = {R.id.gpbtn, R.id.blbtn, R.id.rbbtn, R.id.atbtn, R.id.tlbtn, R.id.stbtn, R.id.brilliant};
        String[] codes = {"gp", "bl", "rb", "at", "tt", "sk", "br"};
        int[] logos = {R.drawable.grameenphonelogo, R.drawable.banlalinklogo, R.drawable.robi, R.drawable.airtell,
                R.drawable.telitalk, R.drawable.skitto, R.drawable.brilliant};
        for (int i = 0; i < buttons.length; i++) {
            // Each tap opens a fresh chooser; a button sets the code and logo, then dismisses the
            // chooser.
            tap(R.id.operatorbutton);
            Dialog chooser = ShadowDialog.getLatestDialog();
            chooser.findViewById(buttons[i]).performClick();
            assertEquals(codes[i], home.defaultOperator);
            assertEquals(codes[i], logos[i], logo());
            assertFalse(chooser.isShowing());
        }
    }

    @Test
    public void radiosSetRechargeType() {
        // The type starts at 1 and is posted as the type field, so postpaid sends type=2.
        assertEquals(1, home.rechargeType);
        tap(R.id.postpaid);
        assertEquals(2, home.rechargeType);
        tap(R.id.radioButton);
        assertEquals(1, home.rechargeType);
    }

    @Test
    public void myNumberFillsTheNumberField() {
        tap(R.id.setmynumbertext_view);
        assertEquals(AccountInfo.getInstance().getMobile(), home.phoneNumberInput.getText().toString());
    }

    private void enter(String number, String amount) {
        home.phoneNumberInput.setText(number);
        home.amountInput.setText(amount);
        // The recharge button checks the fields before it opens the PIN dialog.
        tap(R.id.rehcargebutton);
    }

    private Dialog enterPin(String pin) {
        // Takes the latest dialog as the PIN dialog, so call it right after an enter that passed
        // every check.
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        ((EditText) pinDialog.findViewById(R.id.pinbox)).setText(pin);
        pinDialog.findViewById(R.id.buttonpin).performClick();
        return pinDialog;
    }

    @Test
    public void rechargeSendsToServerShowsAnswerAndTakesBalance() throws Exception {
        // Replies are served in the order queued: the recharge answer first, then the status body
        // that becomes the new balance.
        server.enqueue(new MockResponse().setBody("Recharge Success, new balance 950"));
        server.enqueue(new MockResponse().setBody("950"));
        tap(R.id.postpaid);
        enter("01812345678", "50");
        enterPin("1234");
        RecordedRequest recharge = server.takeRequest();
        assertEquals("/recharge", recharge.getPath());
        // Postpaid and the 018 prefix give type=2 and opcode=rb in the posted form.
        assertEquals("user=reseller01&key=reseller01-key&number=01812345678&amount=50&type=2&opcode=rb",
                recharge.getBody().readUtf8());
        // Both replies arrive on the main looper, so wait until the balance has changed before
        // reading the second request.
        await(() -> "950".equals(AccountInfo.getInstance().getBalance()));
        assertEquals("user=reseller01&key=reseller01-key", server.takeRequest().getBody().readUtf8());
        assertEquals("Recharge Success, new balance 950", shadowOf(alert()).getMessage().toString());
        assertEquals("", home.phoneNumberInput.getText().toString());
        assertEquals("", home.amountInput.getText().toString());
    }

    /**
     * Each entry breaks one rule, in the order checked: both fields filled, number of exactly 11
     * digits, 50001 refused as insufficient, at least 9, then a whole number; 10 and 12 digits
     * both fail.
     */
    @Test
    public void rechargeChecksInOrder() {
        enter("", "50");
        assertEquals("Please Insert number and amount", toast());
        enter("0171234567", "");
        assertEquals("Please Insert number and amount", toast());
        enter("0171234567", "5000");
        assertEquals("Enter A valid Number", toast());
        enter("017123456789", "5000");
        assertEquals("Enter A valid Number", toast());
        enter("01712345678", "50001");
        assertEquals("Insufficient Amount.", toast());
        enter("01712345678", "8");
        assertEquals("Min BDT 9 and MAX BDT 50000", toast());
        enter("01712345678", "10.5");
        assertEquals("Enter A valid Amount", toast());
        enter("01712345678", "9");
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.pinbox) != null);
        // The amount rule depends on requestId: 50001 is insufficient under 1 as under 0, but
        // under 2 it gets the min/max message and 50000 opens the PIN dialog.
        AppPrefs.getMyinstance().setRequestId(1);
        reopenHome();
        enter("01712345678", "50001");
        assertEquals("Insufficient Amount.", toast());
        AppPrefs.getMyinstance().setRequestId(2);
        reopenHome();
        enter("01712345678", "50001");
        assertEquals("Min BDT 9 and MAX BDT 50000", toast());
        Dialog before = ShadowDialog.getLatestDialog();
        enter("01712345678", "50000");
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pinEmptyWrongAndRightWithoutServerForOtherRequests() {
        enter("01712345678", "50");
        // An empty PIN keeps the dialog open; a wrong one closes it but leaves the fields filled.
        Dialog pinDialog = enterPin("");
        assertEquals("Enter Your Pin please", toast());
        assertTrue(pinDialog.isShowing());
        enterPin("9999");
        assertEquals("Your Pin Mismatch", toast());
        assertFalse(pinDialog.isShowing());
        assertEquals("01712345678", home.phoneNumberInput.getText().toString());

        // Under requestId 2 the right PIN clears the fields yet makes no server call.
        AppPrefs.getMyinstance().setRequestId(2);
        reopenHome();
        enter("01712345678", "50");
        enterPin("1234");
        assertEquals("", home.phoneNumberInput.getText().toString());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedRechargeIsShownWithoutStatusCall() throws Exception {
        // A refusing reply is shown but brings no status call, so one request reaches the server
        // and the balance stays at the asset's 1000.
        server.enqueue(new MockResponse().setBody("Recharge refused: low balance"));
        enter("01712345678", "50");
        enterPin("1234");
        await(() -> alert() != null && "Recharge refused: low balance".equals(shadowOf(alert()).getMessage().toString()));
        assertEquals(1, server.getRequestCount());
        assertEquals("1000", AccountInfo.getInstance().getBalance());
    }

    @Test
    public void failedCallIsToasted() throws Exception {
        // DISCONNECT_AT_START makes the call fail with an IOException, whose text ends up in the
        // toast.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        enter("01712345678", "50");
        enterPin("1234");
        await(() -> toast() != null && toast().contains("IOException"));
    }

    @Test
    public void powerloadOpensItsScreen() {
        tap(R.id.Powerload);
        assertEquals("Clicked", toast());
        assertTrue(shown() instanceof PowerloadFragment);
    }

    /**
     * Each option card opens a two-item list: item 0 shows the card's screen, and item 1 stores
     * historyId in the session and starts the History activity.
     */
    private void assertOptions(int card, Class<?> first, int historyId) {
        tap(card);
        pick(0);
        assertSame(first, shown().getClass());
        // The first pick replaced home, so home is shown again before the second tap.
        reopenHome();
        tap(card);
        pick(1);
        assertEquals(historyId, AppPrefs.getMyinstance().getHistoryid());
        assertEquals(History.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void billPayOptions() {
        assertOptions(R.id.BIllpay, CardFragment.class, 2);
    }

    @Test
    public void bankingOptions() {
        assertOptions(R.id.Bankingn, RecordFragment.class, 3);
    }

    @Test
    public void prepaidCardOptions() {
        assertOptions(R.id.PrepaidCard, PrepaidFragment.class, 1);
    }

    @Test
    public void addMoneyOptions() {
        tap(R.id.addMoney);
        pick(0);
        assertTrue(shown() instanceof ServiceFragment);
        reopenHome();
        tap(R.id.addMoney);
        pick(1);
        assertTrue(shown() instanceof ServiceListFragment);
    }

    @Test
    public void requestCardsSetRequestId() {
        int[] cards = {R.id.Flexiload, R.id.Bkash, R.id.Rocket, R.id.Nagad, R.id.Mcash, R.id.Ucash};
        for (int i = 0; i < cards.length; i++) {
            // Set to -1 before each tap so the assert proves that the card set it; the cards map
            // to 0, 2, 3, 4, 5 and 6, with 1 left out.
            AppPrefs.getMyinstance().setRequestId(-1);
            reopenHome();
            tap(cards[i]);
            assertEquals(new int[] {0, 2, 3, 4, 5, 6}[i], AppPrefs.getMyinstance().getRequestId());
            assertTrue(shown() instanceof RequestFragment);
        }
    }

    @Test
    public void offerAndDriveStoreOperatorAndDrive() {
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(R.id.Offer_logo);
        // Exactly one new dialog: a six-item operator list, whose pick is stored by display name
        // rather than by the short recharge code.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(6, shadowOf(alert()).getItems().length);
        pick(2);
        assertEquals("Robi", AppPrefs.getMyinstance().getSimoffer_opcode());
        assertEquals(0, AppPrefs.getMyinstance().getIs_drive());
        assertTrue(shown() instanceof OfferFragment);
        reopenHome();
        tap(R.id.Drive);
        // The drive card opens the same list but sets is_drive to 1; index 5 is the sixth
        // operator.
        pick(5);
        assertEquals("Skitto", AppPrefs.getMyinstance().getSimoffer_opcode());
        assertEquals(1, AppPrefs.getMyinstance().getIs_drive());
        assertTrue(shown() instanceof OfferFragment);
    }

    @Test
    public void otherCardsOpenTheirScreens() {
        int[] cards = {R.id.sendmoney_logo, R.id.global_recharge, R.id.support_logo, R.id.newnotification_logo,
                R.id.News, R.id.Transaction, R.id.TransactionBank};
        Class<?>[] screens = {SendMoneyFragment.class, GlobalRechargeFragment.class, SupportFragment.class,
                NotificationFragment.class, NewsFragment.class, TransactionFragment.class, TransactionBankFragment.class};
        for (int i = 0; i < cards.length; i++) {
            // Each tap replaces home, so home is shown again before every card.
            reopenHome();
            tap(cards[i]);
            assertSame(screens[i], shown().getClass());
        }
    }

    @Test
    public void shoppingOpensLinkOrSaysNone() {
        tap(R.id.Shopping);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AppConfig.getInstance().getApp_shoppinglink(), view.getDataString());
        // Empty Properties leave the link null, so a toast appears and no intent starts.
        AppConfig.getInstance().load(new Properties());
        tap(R.id.Shopping);
        assertEquals("no shoping site added!", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void smsIsNotActivated() {
        tap(R.id.Sms);
        // The SMS card only toasts and opens no screen.
        assertEquals("SMS Module Not Activated", toast());
    }
}
