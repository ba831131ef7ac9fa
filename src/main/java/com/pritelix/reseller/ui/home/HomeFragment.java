/*
 * Builds the reseller home screen: it inflates the layout, makes the fragment itself the click and
 * radio-check handler for its cards and buttons, and compares the configured app version with the
 * installed one. The recharge button checks the number length, the amount, the balance and the
 * amount range in that order, fills the shared RechargeRequest singleton and passes it to a PIN
 * dialog listener. Most other cards either write a request id or an operator choice into the
 * AppPrefs session and then ask the host MainActivity to load the next screen, or open a two-item
 * option list whose handler receives this fragment. The radio buttons set rechargeType, which the
 * recharge step copies into the request as text.
 */
package com.pritelix.reseller.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.reseller.base.common.callback.ActivityNavigator;
import app.data.common.AccountInfo;
import app.data.common.AppConfig;
import app.data.common.AppPrefs;
import app.data.common.DialogUtils;
import app.data.common.RechargeRequest;
import app.reseller.base.ui.globalrecharge.GlobalRechargeFragment;
import app.home.handlers.AirtelLogoClickListener;
import app.home.handlers.AppViewModel;
import app.home.handlers.BanglalinkLogoClickListener;
import app.home.handlers.BrilliantLogoClickListener;
import app.home.handlers.CardOptionListener;
import app.home.handlers.ExitAppListener;
import app.home.handlers.GpLogoClickListener;
import app.home.handlers.HistoryOptionListener;
import app.home.handlers.PaymentOptionListener;
import app.home.handlers.PhoneNumberWatcher;
import app.home.handlers.PinConfirmClickListener;
import app.home.handlers.RateAppListener;
import app.home.handlers.RobiLogoClickListener;
import app.home.handlers.ServiceOptionListener;
import app.home.handlers.SkittoLogoClickListener;
import app.home.handlers.SliderAdapter;
import app.home.handlers.TeletalkLogoClickListener;
import app.reseller.base.ui.notice.NewsFragment;
import app.reseller.base.ui.notice.NotificationFragment;
import app.reseller.base.ui.offer.OfferFragment;
import app.reseller.base.ui.request.PowerloadFragment;
import app.reseller.base.ui.request.RequestFragment;
import app.reseller.base.ui.sendmoney.SendMoneyFragment;
import app.reseller.base.ui.support.SupportFragment;
import app.reseller.base.ui.transaction.TransactionBankFragment;
import app.reseller.base.ui.transaction.TransactionFragment;

import com.pritelix.reseller.MainActivity;
import com.pritelix.reseller.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Exact number of characters the recharge number must have; both shorter and longer input are
     * rejected, so an 11-digit number passes and a 10- or 12-digit one does not.
     */
    public int phoneLength = 11;
    public SliderView imageSlider;
    public AppPrefs userSession;
    public RadioButton prepaidRadio, postpaidRadio;
    public CardView flexiloadCard, offerCard, bkashCard, rocketCard, ucashCard, mcashCard, nagadCard, bankingCard, globalRechargeCard, shoppingCard, smsCard, newsCard, prepaidCardCard, billpayCard, addMoneyCard, transactionCard, transactionBankCard, driveCard, sendMoneyCard,supportCard,notificationCard;
    public EditText phoneNumberInput, amountInput;
    public Button rechargeButton, powerloadButton, contactButton;
    public ImageButton operatorButton;
    public View rootView;
    public String rechargeAmount, rechargeNumber;
    /**
     * Starts at 0 but onCreateView sets it to 1; onCheckedChanged then keeps it at 1 for the
     * prepaid radio or 2 for the postpaid radio.
     */
    public int rechargeType = 0;
    /**
     * Instance field, so the list outlives a recreated view; onCreateView fills it only while it
     * is empty, which keeps the slide URLs from being added twice.
     */
    public List<String> sliderImages = new ArrayList<>();
    public AppConfig appConfig;
    public ActivityNavigator navigationHost;
    public String defaultOperator = "GP";
    public AccountInfo accountInfo;
    /**
     * Copy of the session request id taken once in onCreateView; later setRequestId calls from the
     * cards below write the session, not this field.
     */
    public int requestId = 0;
    public TextView noticeView;
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        AppViewModel homeViewModel =
                new ViewModelProvider(this).get(AppViewModel.class);
        // Inflated without attaching to the container, because the fragment system adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        userSession = AppPrefs.getMyinstance();
        requestId=userSession.getRequestId();
        prepaidRadio=rootView.findViewById(R.id.radioButton);
        postpaidRadio=rootView.findViewById(R.id.postpaid);
        driveCard = rootView.findViewById(R.id.Drive);
        rechargeButton = rootView.findViewById(R.id.rehcargebutton);
        amountInput = rootView.findViewById(R.id.Ammount);
        phoneNumberInput = rootView.findViewById(R.id.phonenumberrecharge);
        prepaidRadio.setOnCheckedChangeListener(this);
        postpaidRadio.setOnCheckedChangeListener(this);
        rechargeButton.setOnClickListener(this);
        powerloadButton = rootView.findViewById(R.id.Powerload);
       contactButton = rootView.findViewById(R.id.contactbutton);
        operatorButton = rootView.findViewById(R.id.operatorbutton);
        operatorButton.setOnClickListener(this);
        driveCard.setOnClickListener(this);
        powerloadButton.setOnClickListener(this);
        // Prepaid is the default type until a radio button changes it.
        rechargeType = 1;
        contactButton.setOnClickListener(this);
        rootView.findViewById(R.id.setmynumbertext_view).setOnClickListener(this);

        accountInfo = AccountInfo.getInstance();
        phoneNumberInput.addTextChangedListener(new PhoneNumberWatcher(this));

        appConfig = AppConfig.getInstance();
        noticeView = rootView.findViewById(R.id.noticeRunning);
        // Selecting the TextView is what lets a marquee-style running notice scroll.
        noticeView.setSelected(true);
        bkashCard = rootView.findViewById(R.id.Bkash);

        rocketCard = rootView.findViewById(R.id.Rocket);
        ucashCard = rootView.findViewById(R.id.Ucash);
        mcashCard = rootView.findViewById(R.id.Mcash);
        nagadCard = rootView.findViewById(R.id.Nagad);
        billpayCard = rootView.findViewById(R.id.BIllpay);
        noticeView.setText(appConfig.getApp_runningnotice());
        globalRechargeCard = rootView.findViewById(R.id.global_recharge);
        prepaidCardCard = rootView.findViewById(R.id.PrepaidCard);
        offerCard = rootView.findViewById(R.id.Offer_logo);
        bankingCard = rootView.findViewById(R.id.Bankingn);
        flexiloadCard = rootView.findViewById(R.id.Flexiload);
        supportCard = rootView.findViewById(R.id.support_logo);
        notificationCard = rootView.findViewById(R.id.newnotification_logo);
        sendMoneyCard = rootView.findViewById(R.id.sendmoney_logo);
        shoppingCard = rootView.findViewById(R.id.Shopping);
        addMoneyCard = rootView.findViewById(R.id.addMoney);
        transactionCard = rootView.findViewById(R.id.Transaction);
        transactionBankCard = rootView.findViewById(R.id.TransactionBank);
        addMoneyCard.setOnClickListener(this);
        transactionCard.setOnClickListener(this);
        transactionBankCard.setOnClickListener(this);
        sendMoneyCard.setOnClickListener(this);
        supportCard.setOnClickListener(this);
        notificationCard.setOnClickListener(this);
        shoppingCard.setOnClickListener(this);
        smsCard = rootView.findViewById(R.id.Sms);
        newsCard = rootView.findViewById(R.id.News);
        flexiloadCard.setOnClickListener(this);
        offerCard.setOnClickListener(this);
        bkashCard.setOnClickListener(this);
        rocketCard.setOnClickListener(this);
        ucashCard.setOnClickListener(this);
        mcashCard.setOnClickListener(this);
        nagadCard.setOnClickListener(this);
        billpayCard.setOnClickListener(this);
        globalRechargeCard.setOnClickListener(this);
        prepaidCardCard.setOnClickListener(this);
        bankingCard.setOnClickListener(this);
        smsCard.setOnClickListener(this);
        newsCard.setOnClickListener(this);
        // The host is read from the session and cast to MainActivity wherever a screen is loaded,
        // so it must be a MainActivity or those casts throw ClassCastException.
        navigationHost = userSession.getMyinterface();
        String versionName = "";
        // If the package lookup fails, versionName stays empty and the comparison below runs
        // against an empty name.
        try {
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("MyApp","PackageManager Catch : " + e.toString());
        }
        // Any difference between the configured and installed version names shows a dialog that
        // cannot be cancelled, leaving only Exit or Update; the notice branch runs only when the
        // names match.
        if(!appConfig.getApp_version().equals(versionName)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("UPDATE NEEDED!!")
                    .setMessage("New Version Available On play Store. Please Update Your App First")
                    .setNegativeButton("Exit!!", new ExitAppListener(this))
                    .setPositiveButton("Update", new RateAppListener(this))
                    .setCancelable(false)
                    .show();
        }else {
            // The notice appears once: after showing it the shared AppConfig flag is cleared, so a
            // later onCreateView skips it while that flag stays false.
            if (appConfig.getNoticetext() != null){
                if (appConfig.isIstoshow()) {
                    DialogUtils.msg(getActivity(),appConfig.getNoticetext(),"NOTICE !!!");
                    appConfig.setIstoshow(false);
                }
            }
        }

        imageSlider = rootView.findViewById(R.id.imageSlider);

        // Each of the five configured slides is added only if it is non-null, so the slider may
        // get anywhere from zero to five images in their configured order.
        if (sliderImages.size() == 0) {
            if (appConfig.getApp_slideone() != null) {
                sliderImages.add(appConfig.getApp_slideone());
            }
            if (appConfig.getApp_slidetwo() != null) {
                sliderImages.add(appConfig.getApp_slidetwo());
            }

            if (appConfig.getApp_slidethree() != null) {
                sliderImages.add(appConfig.getApp_slidethree());
            }
            if (appConfig.getApp_slidefour() != null) {
                sliderImages.add(appConfig.getApp_slidefour());
            }
            if (appConfig.getApp_slidefive() != null) {
                sliderImages.add(appConfig.getApp_slidefive());
            }
        }


            // Each new view gets its own adapter and auto-cycle.
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderImages);
            imageSlider.setSliderAdapter(sliderAdapter);
            imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation by using IndicatorAnimationType parameters
            imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            imageSlider.setScrollTimeInSec(4); //set scroll delay in seconds :
            imageSlider.startAutoCycle();



        return rootView;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> data;
        switch (view.getId()) {
            case R.id.rehcargebutton:
                // Both fields must be non-empty before any other check runs; otherwise a single
                // prompt asks for both.
                if (!amountInput.getText().toString().equals("") && !phoneNumberInput.getText().toString().equals("")) {
                    if (phoneNumberInput.getText().toString().length() > phoneLength || phoneNumberInput.getText().toString().length() < phoneLength) {
                        Toast.makeText(getActivity(), "Enter A valid Number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    rechargeAmount = amountInput.getText().toString();
                    int rechargeNum;
                    try {
                        // Integer parsing rejects decimals and text, so "50.5" or "abc" shows the
                        // invalid-amount toast and stops here.
                        rechargeNum = Integer.parseInt(rechargeAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Enter A valid Amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The balance string is parsed as a double and compared with the whole-number
                    // amount, for example 100.0 < 150 fails the check. A shortfall blocks the
                    // recharge only when the stored requestId is 0 or 1; for any other id the flow
                    // continues.
                    if (Double.parseDouble(accountInfo.getBalance()) < rechargeNum) {
                        if ((requestId == 0) || (requestId == 1))  {
                            Toast.makeText(getActivity(), "Insufficient Amount.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Bounds are inclusive: 9 and 50000 pass, 8 and 50001 do not. Because the
                    // balance check comes first, an out-of-range amount above the balance shows
                    // the balance message instead when requestId is 0 or 1.
                    if (rechargeNum > 50000 || rechargeNum < 9) {
                        Toast.makeText(getActivity(), "Min BDT 9 and MAX BDT 50000", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    rechargeNumber = phoneNumberInput.getText().toString();
                    // The request is one shared instance; its fields are overwritten here and it
                    // is handed to the PIN listener rather than sent from this method.
                    RechargeRequest rec = RechargeRequest.getInstance();
                    rec.setAmount(rechargeAmount);
                    rec.setNumber(rechargeNumber);
                    // Stored as text, so prepaid becomes "1" and postpaid "2".
                    rec.setType("" + rechargeType);
                    rec.setPincode(accountInfo.getDe_pin());
                    rec.setKey(accountInfo.getPassword());
                    rec.setUser(accountInfo.getUsername());
                    Log.e("HomeFragment", "CheckAbility: sucess" );
                    FragmentActivity act = getActivity();
                    Dialog dialog = new Dialog(act);
                    dialog.setContentView(R.layout.pindialog);
                    EditText editText = dialog.findViewById(R.id.pinbox);
                    Button button = dialog.findViewById(R.id.buttonpin);

                    // The listener gets the PIN box, the dialog, the account, the request id and
                    // the filled request, so what happens after the PIN is entered is decided
                    // there.
                    button.setOnClickListener(new PinConfirmClickListener(this,editText,act,dialog,accountInfo,requestId,rec));
                    dialog.show();
                } else {
                    Toast.makeText(getActivity(), "Please Insert number and amount", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.setmynumbertext_view:
                // Setting the text also triggers the PhoneNumberWatcher attached to this field.
                String mobile = accountInfo.getMobile();
                phoneNumberInput.setText(mobile);
                break;
            case R.id.operatorbutton:
                // One dialog per click offering seven operator logos; each logo listener receives
                // this fragment and the dialog.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.operatordialogue);
                ImageButton robi = dialog.findViewById(R.id.rbbtn);
                ImageButton bl = dialog.findViewById(R.id.blbtn);
                ImageButton gp = dialog.findViewById(R.id.gpbtn);
                ImageButton tl = dialog.findViewById(R.id.tlbtn);
                ImageButton skk = dialog.findViewById(R.id.stbtn);
                ImageButton at = dialog.findViewById(R.id.atbtn);
                ImageButton brilliant = dialog.findViewById(R.id.brilliant);
                dialog.show();
                dialog.setCancelable(true);
                at.setOnClickListener(new AirtelLogoClickListener(this,dialog));
                tl.setOnClickListener(new TeletalkLogoClickListener(this,dialog));
                skk.setOnClickListener(new SkittoLogoClickListener(this,dialog));
                gp.setOnClickListener(new GpLogoClickListener(this,dialog));
                robi.setOnClickListener(new RobiLogoClickListener(this,dialog));
                bl.setOnClickListener(new BanglalinkLogoClickListener(this,dialog));
                brilliant.setOnClickListener(new BrilliantLogoClickListener(this,dialog));
                break;
            case R.id.Powerload:
                Toast.makeText(getActivity(), "Clicked", Toast.LENGTH_SHORT).show();
                // Unlike the other screens, Powerload is swapped into Fragment_container directly
                // through the activity's fragment manager instead of through the navigation host.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.Fragment_container, new PowerloadFragment());
                ft.commit();
                break;
            case R.id.BIllpay:
                // The same list is given to both the dialog and its handler, so the handler can
                // match the clicked position to these labels.
                data = new ArrayList<>();
                data.add("New Billpay");
                data.add("Billpay History");

                CardOptionListener cardOptions = new CardOptionListener(this, data);
                DialogUtils.itemlist(getActivity(), "Choose An Option", data, cardOptions);
                break;
            case R.id.sendmoney_logo:
                ((MainActivity) navigationHost).loadFragment(new SendMoneyFragment());
                break;
            case R.id.Shopping:
                // A null link stops with a toast; a non-null link is parsed and opened with
                // ACTION_VIEW by whatever app handles it.
                if (appConfig.getApp_shoppinglink() == null) {
                    Toast.makeText(getActivity(), "no shoping site added!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(appConfig.getApp_shoppinglink()));
                startActivity(i);
                break;
            case R.id.Nagad:
                // Each payment card writes its own id (Bkash 2, Rocket 3, Nagad 4, Mcash 5, Ucash
                // 6) into the session before the shared request screen opens.
                userSession.setRequestId(4);
                openRequestScreen();
                break;
            case R.id.Bkash:
                userSession.setRequestId(2);
                openRequestScreen();
                break;
            case R.id.Rocket:
                userSession.setRequestId(3);
                openRequestScreen();
                break;
            case R.id.Drive:
                // Drive and Offer share the operator picker and differ only in the drive flag: 1
                // here, 0 for Offer.
                chooseOperator(1);
                break;
            case R.id.Mcash:
                userSession.setRequestId(5);
                openRequestScreen();
                break;
            case R.id.Ucash:
                userSession.setRequestId(6);
                openRequestScreen();
                break;
            case R.id.Offer_logo:
                chooseOperator(0);
                break;
            case R.id.global_recharge:
                ((MainActivity) navigationHost).loadFragment(new GlobalRechargeFragment());
                break;
            case R.id.Flexiload:
                // Flexiload uses id 0 and loads RequestFragment itself, which matches what
                // openRequestScreen does.
                userSession.setRequestId(0);
                ((MainActivity) navigationHost).loadFragment(new RequestFragment());
                break;
            case R.id.support_logo:
                ((MainActivity) navigationHost).loadFragment(new SupportFragment());
                break;
            case R.id.newnotification_logo:
                ((MainActivity) navigationHost).loadFragment(new NotificationFragment());
                break;
            case R.id.News:
                ((MainActivity) navigationHost).loadFragment(new NewsFragment());
                break;
            case R.id.Transaction:
                ((MainActivity) navigationHost).loadFragment(new TransactionFragment());
                break;
            case R.id.TransactionBank:
                ((MainActivity) navigationHost).loadFragment(new TransactionBankFragment());
                break;
            case R.id.Bankingn:
                // As with the other option cards, the labels are passed to both the list dialog
                // and its handler.
                data = new ArrayList<>();
                data.add("New Bank Request");
                data.add("Bank History");

                HistoryOptionListener historyOptions = new HistoryOptionListener(this, data);
                DialogUtils.itemlist(getActivity(), "Choose An Option", data, historyOptions);
                break;
            case R.id.addMoney:
                data = new ArrayList<>();
                data.add("মেনুয়াল অ্যাড মানি");
                data.add("অটো অ্যাড মানি");

                ServiceOptionListener serviceOptions = new ServiceOptionListener(this, data);
                DialogUtils.itemlist(getActivity(), "Choose An Option", data, serviceOptions);
                break;
            case R.id.PrepaidCard:
                data = new ArrayList<>();
                data.add("Buy Prepaid Card");
                data.add("Prepaid-Card History");

                PaymentOptionListener paymentOptions = new PaymentOptionListener(this, data);
                DialogUtils.itemlist(getActivity(), "Choose An Option", data, paymentOptions);
                break;
            case R.id.Sms:
                Toast.makeText(getActivity(), "SMS Module Not Activated", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Shared by the payment cards: the caller must store the request id in the session first,
     * since this only loads the screen.
     */
    public final void openRequestScreen() {
        ((MainActivity) navigationHost).loadFragment(new RequestFragment());
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // Both radios are read instead of the changed button, so one check event gives the same
        // result whichever radio fired. If neither is checked, rechargeType keeps its last value.
        if (prepaidRadio.isChecked()) {
            rechargeType = 1;
        } else if (postpaidRadio.isChecked()) {
            rechargeType = 2;
        }
    }


    /**
     * The drive argument is stored in the session as given; callers here pass 1 for Drive and 0
     * for Offer.
     */
    public final void chooseOperator(int drive) {
        ArrayList<String> data = new ArrayList<>();
        data.add("Grameen Phone");
        data.add("Banglalink");
        data.add("Robi");
        data.add("Airtel");
        data.add("Teletalk");
        data.add("Skitto");


        DialogInterface.OnClickListener optionHandler = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The clicked position indexes the list above, so choosing position 2 stores
                // "Robi": the display name itself, not a short code, becomes the operator value.
                String operator = data.get(i);
                userSession.setSimoffer_opcode(operator);
                // The operator and the drive flag are written to the session before OfferFragment
                // loads.
                userSession.setIs_drive(drive);
                ((MainActivity) navigationHost).loadFragment(new OfferFragment());
            }
        };
        DialogUtils.itemlist(getActivity(), "Choose An Operator", data, optionHandler);


    }
}
