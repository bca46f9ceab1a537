/*
 * Shows one reference number's supply method, part definition and four levels of packaging on a
 * card, using data fetched from a SOAP service. onViewCreated reads the credentials and the
 * reference number from shared preferences. GetImageinpso then runs GetImages off the main thread,
 * and decodeResult1 parses the JSON reply, fills the card's views and stores every value in string
 * fields. The row click handlers open partDailog, Dailog, secondaryDailog, TerritoryDailog and
 * completeDailog, which read only those stored fields, so they show data only after a successful
 * load. setUserVisibleHint and isActive decide whether the load starts from onViewCreated or from
 * the hint itself.
 */
package com.torvirel.PSO.PackagePSO;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvirel.PSO.PackageRecyclerview.Alert;
import com.torvirel.PSO.PackageRecyclerview.SOAPHelperDetails;
import com.torvirel.pdconnect.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Expects to be hosted by a FragmentActivity, because decodeResult1 shows its alerts through
 * getActivity().getSupportFragmentManager().
 */
public class PackageFragment extends Fragment {
    /**
     * Same file name as the preferences that onViewCreated reads Ref_No from.
     */
    public static final String mypreference = "mypref";
    public Context context;
    /**
     * Set once in onViewCreated and read on an io thread by the callable in GetImageinpso; each
     * one is null when its preference key is absent.
     */
    String usertoken, password, refno;
    /**
     * Shared by GetImageinpso, decodeResult1 and onDestroyView; each new load replaces it with a
     * fresh spinner.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the pending load so that onDestroyView can cancel it before the views it would write
     * to are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Looked up by id in onViewCreated rather than bound; mSupplyMethods and mSupply_expand swap
     * visibility as a collapsed and expanded pair.
     */
    ImageView mArrowExpandImageView;
    private RelativeLayout mSupplyMethods;
    private LinearLayout mSupply_expand;
    /**
     * Only decodeResult1 fills these string fields, and only the dialog methods read them. Each
     * packaging level has its own set. Primary uses the unsuffixed names such as partlength,
     * partwidth, partheight, quantity and innerbox, and the part definition uses the def_ names.
     */
    String partheight, partwidth, partlength,sec_category,ter_category,complete_category;
    String primary_image,quantity,innerbox;
    String def_partlength, def_partheight, def_partwidth, def_partweight, def_image, Additional_instruction, def_packweight;
    //primary
    String primarypack, primarypackstr, otherpackage, pri_Category, rustProtection, protectionMethod, sheet, returnable, collapsible, outerbox;
    //secondary packaging
    String Quantitystr, Returnablestr, InnerBoxstr, Collapsiblestr, OuterBoxstr, PackagingStylestr, Sheetstr,
            length_sec, width_sec, height_sec, rustProtection_sec, protectionMethod_sec, returnable_sec, collapsible_sec, innerbox_sec, sheet_sec, outerbox_sec, secondory_image, secondorypack, othersecpack, quantity_sec,otherterpack,othercompack;

    //territory
    String length_ter, width_ter, height_ter, rustProtection_ter, protectionMethod_ter, returnable_ter, collapsible_ter, innerbox_ter, sheet_ter, outerbox_ter, territory_image, territorypack, quantity_ter;

    //complete
    String length_com, width_com, height_com, rustProtection_com, protectionMethod_com,
            returnable_com, collapsible_com, innerbox_com, sheet_com, outerbox_com, complete_image,
            completepack, quantity_com;
    /**
     * Every dialog method overwrites this with a new Dialog, and each close button dismisses
     * whatever the field holds at click time.
     */
    private Dialog list_dialog;
    /**
     * False, the default, lets onViewCreated start the load. setUserVisibleHint sets it so that a
     * page made visible before its view exists loads once the view is created, while a page that
     * is hidden or already loaded from the hint does not load again in onViewCreated.
     */
    public boolean isActive;
    @BindView(R.id.Yes)
    TextView sequencial_text;
    @BindView(R.id.Shift)
    TextView shift1;
    @BindView(R.id.no1)
    TextView sequencial_text1;
    @BindView(R.id.shift)
    TextView shift;
    @BindView(R.id.not2)
    TextView externalwere;

    @BindView(R.id.Yes1)
    TextView sup_park;
    @BindView(R.id.BaseDesign)
    TextView access_reqire;
    @BindView(R.id.not3)
    TextView stackable;
    @BindView(R.id.number4)
    TextView stacklevel;
    @BindView(R.id.SingleUse)
    TextView expectedlife;
    @BindView(R.id.not4)
    TextView barcoding;
    @BindView(R.id.number5)
    TextView shelflife;
    @BindView(R.id.ForLift)
    TextView handlingrequirement;
    @BindView(R.id.packweight)
    TextView packweight_txt;

    @BindView(R.id.partweight)
    TextView partweight_txt;
    @BindView(R.id.partdef_img)
    ImageView partdef_image;

    @BindView(R.id.primaryimage)
    ImageView primaryimage;
    @BindView(R.id.secondaryimage)
    ImageView secondaryimage;
    @BindView(R.id.territory_image)
    ImageView territoryimage;
    @BindView(R.id.complete_image)
    ImageView completeimage;
    int primaryclick;

    @BindView(R.id.ten)
    TextView quantity_pri;
    @BindView(R.id.ten1)
    TextView quantity_second;
    @BindView(R.id.ten2)
    TextView quantity_terri;
    @BindView(R.id.ten3)
    TextView quantity_complete;
    @BindView(R.id.OtherPackaging)
    TextView Packstyle;
    @BindView(R.id.OtherPackaging1)
    TextView Packstyle1;
    @BindView(R.id.OtherPackaging2)
    TextView Packstyle2;
    @BindView(R.id.OtherPackaging3)
    TextView Packstyle3;

    @BindView(R.id.rl_layout)
    RelativeLayout part_def;
    @BindView(R.id.rl_layout1)
    RelativeLayout primaryLayout;
    @BindView(R.id.rl_layout2)
    RelativeLayout secondaryLayout;
    @BindView(R.id.rl_layout3)
    RelativeLayout territoryLayout;
    @BindView(R.id.rl_layout4)
    RelativeLayout completeLayout;
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v=inflater.inflate(R.layout.package_cardview,container,false);
        // Binding must follow inflation and come before onViewCreated, which attaches listeners to
        // the bound rows.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has bound the fields, and while the fragment is attached, so
        // getActivity and the bound views are usable here.
        super.onViewCreated(view, savedInstanceState);
        // Two preference files are read: MyPref holds the user and password, and mypref holds the
        // reference number. The names differ in case and are separate files.
        SharedPreferences pref1 = getActivity().getSharedPreferences("MyPref", context.MODE_PRIVATE);
        usertoken = pref1.getString("user", null);
        password = pref1.getString("pass", null);
        SharedPreferences pref = getActivity().getSharedPreferences("mypref", context.MODE_PRIVATE);
        pref.edit();
         refno=pref.getString("Ref_No",null);
        System.out.println("Your user name is" + usertoken);
        System.out.println("your refno" + refno);
        // Skips the load when setUserVisibleHint has already started one or the page is currently
        // hidden; see isActive.
        if (!isActive) {
            GetImageinpso();
        }

        // These three views are found by hand; if an id is missing, findViewById gives null and
        // the setOnClickListener calls below throw.
        mArrowExpandImageView = view.findViewById(R.id.arrow_down);
        mSupplyMethods = view.findViewById(R.id.SupplyMethods);
        mSupply_expand = view.findViewById(R.id.supply_expand);
        // Each packaging row opens its own dialog built from the strings that decodeResult1
        // stored. Clicking before the load has set the matching image string makes Base64.decode
        // fail on null.
        part_def.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partDailog();
            }
        });
        primaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dailog();
            }
        });
        secondaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondaryDailog();
            }
        });
        territoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TerritoryDailog();
            }
        });
        completeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeDailog();
            }
        });
        // Tapping either state of the supply methods section swaps which of the two views is
        // visible, so the pair acts as an expand and collapse toggle.
        mSupplyMethods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSupply_expand.setVisibility(View.VISIBLE);
                mSupplyMethods.setVisibility(View.GONE);
            }
        });
        mSupply_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSupplyMethods.setVisibility(View.VISIBLE);
                mSupply_expand.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Builds a fresh untitled dialog on each call over a transparent window background, so only
     * the layout's own drawing shows. The window is set to a fixed 1100 by 1850 pixels whatever
     * the screen size.
     */
    public void partDailog() {
        list_dialog = new Dialog(getActivity());
        // requestWindowFeature must come before setContentView or Android throws, and every dialog
        // method keeps that order.
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.partdefination);
        list_dialog.getWindow().setLayout(1100, 1850);

        ImageView no_btn = list_dialog.findViewById(R.id.cancel_button);
        ImageView defimage = list_dialog.findViewById(R.id.definition_image);
        TextView partlength = list_dialog.findViewById(R.id.partlength);
        TextView partheight = list_dialog.findViewById(R.id.partheight);
        TextView PartWidth1 = list_dialog.findViewById(R.id.partwidth);
        TextView PartWeight = list_dialog.findViewById(R.id.value);
        TextView packweight = list_dialog.findViewById(R.id.value1);
        TextView Component = list_dialog.findViewById(R.id.text_com);
        TextView instruction = list_dialog.findViewById(R.id.text1);

        // BitmapFactory.decodeByteArray returns null for bytes that are not a supported image,
        // which leaves the image view blank; a null def_image throws here instead.
        byte[] decodedString = Base64.decode(def_image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        defimage.setImageBitmap(decodedByte);
        partlength.setText(def_partlength);
        partheight.setText(def_partheight);
        PartWidth1.setText(def_partwidth);
        PartWeight.setText(def_partweight);
        packweight.setText(def_partweight);
        Component.setText("");
        instruction.setText(Additional_instruction);


        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    list_dialog.dismiss();
                }
            }
        });
        // show comes last, so the dialog appears with its texts and close listener already in
        // place.
        list_dialog.show();

    }

    /**
     * Primary packaging dialog, built on the same frame as partDailog and filled from the
     * unsuffixed primary fields; PackagingStyle shows Other_Primary_Pack from the primary element.
     */
    public void Dailog() {
        list_dialog = new Dialog(getActivity());
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.primarypackaging);
        list_dialog.getWindow().setLayout(1100, 1850);


        ImageView no_btn = list_dialog.findViewById(R.id.cancel);
        TextView primarypack1 = list_dialog.findViewById(R.id.PrimaryPackage1);
        TextView PackagingStyle = list_dialog.findViewById(R.id.PackagingStyles);

        TextView Quantity = list_dialog.findViewById(R.id.Quantitys);
        TextView Returnable = list_dialog.findViewById(R.id.IsReturnable);
        TextView Collapsible = list_dialog.findViewById(R.id.isCollapsible);
        TextView InnerBox = list_dialog.findViewById(R.id.InnerBoxs);
        TextView length1 = list_dialog.findViewById(R.id.length);
        TextView width = list_dialog.findViewById(R.id.partwidth_pri);
        TextView height = list_dialog.findViewById(R.id.partheight_pri);
        TextView Sheet = list_dialog.findViewById(R.id.Sheets);
        TextView OuterBox = list_dialog.findViewById(R.id.OuterBoxs);
        TextView RustProtection = list_dialog.findViewById(R.id.RustProtection_pri);
        TextView ProtectionMethod = list_dialog.findViewById(R.id.ProtectionMethod_pri);
        TextView category = list_dialog.findViewById(R.id.PrimaryPackaging);
        ImageView primary_image1 = list_dialog.findViewById(R.id.primaryimage);




        // primary_image stays null until a Primary Packaging element has been parsed, and the
        // decode throws on null.
        byte[] decodedString = Base64.decode(primary_image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        primary_image1.setImageBitmap(decodedByte);
        primarypack1.setText(primarypack);
        PackagingStyle.setText(otherpackage);
        Quantity.setText(quantity);
        Returnable.setText(returnable);
        Collapsible.setText(collapsible);
        length1.setText(partlength);
        InnerBox.setText(innerbox);
        OuterBox.setText(outerbox);
        category.setText(pri_Category);
        width.setText(partwidth);
        height.setText(partheight);
        Sheet.setText(sheet);
        RustProtection.setText(rustProtection);
        ProtectionMethod.setText(protectionMethod);

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    list_dialog.dismiss();
                }
            }
        });
        list_dialog.show();

    }
    /**
     * Secondary dialog that reads only the _sec fields plus sec_category, secondorypack and
     * othersecpack, all of which the Secondary Packaging branch of decodeResult1 sets.
     */
    public void secondaryDailog() {
        list_dialog = new Dialog(getActivity());
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.secondarypackaging);
        list_dialog.getWindow().setLayout(1100, 1850);


        ImageView no_btn = list_dialog.findViewById(R.id.cancel_btn);
        TextView primarypack2 = list_dialog.findViewById(R.id.PrimaryPackage_sec);
        TextView PackagingStyle = list_dialog.findViewById(R.id.PackagingStyle_sec);
        TextView Quantity_se = list_dialog.findViewById(R.id.Quantity_sec);
        TextView Returnable_se = list_dialog.findViewById(R.id.Returnable_sec);
        TextView Collapsible_se = list_dialog.findViewById(R.id.Collapsible_sec);
        TextView InnerBox_se = list_dialog.findViewById(R.id.InnerBox_sec);
        TextView length1_se = list_dialog.findViewById(R.id.length_sec);
        TextView width_se = list_dialog.findViewById(R.id.width_sec);
        TextView height_se = list_dialog.findViewById(R.id.height_sec);
        TextView RustProtection_se = list_dialog.findViewById(R.id.RustProtection_sec);
        TextView ProtectionMethod_se = list_dialog.findViewById(R.id.ProtectionMethod_sec);
        TextView Sheet_se = list_dialog.findViewById(R.id.Sheet_sec);
        TextView OuterBox_se = list_dialog.findViewById(R.id.OuterBox_sec);
        TextView category_se = list_dialog.findViewById(R.id.SecondaryPackaging);
        ImageView secondary_image = list_dialog.findViewById(R.id.secondary_image);


        byte[] decodedString = Base64.decode(secondory_image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        secondary_image.setImageBitmap(decodedByte);
        primarypack2.setText(secondorypack);
        Quantity_se.setText(quantity_sec);
        Returnable_se.setText(returnable_sec);
        Collapsible_se.setText(collapsible_sec);
        length1_se.setText(length_sec);
        InnerBox_se.setText(innerbox_sec);
        OuterBox_se.setText(outerbox_sec);
        category_se.setText(sec_category);
        width_se.setText(width_sec);
        height_se.setText(height_sec);
        Sheet_se.setText(sheet_sec);
        RustProtection_se.setText(rustProtection_sec);
        ProtectionMethod_se.setText(protectionMethod_sec);
        PackagingStyle.setText(othersecpack);

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    list_dialog.dismiss();
                }
            }
        });
        list_dialog.show();

    }
    /**
     * Territory dialog filled from the _ter fields, ter_category and otherterpack. territory_image
     * is written by both the Primary Packaging and Teritory Packaging branches of decodeResult1,
     * so the element that comes later in the array decides the picture.
     */
    public void TerritoryDailog() {
        list_dialog = new Dialog(getActivity());
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.territorypackaging);
        list_dialog.getWindow().setLayout(1100, 1850);

        ImageView no_btn = list_dialog.findViewById(R.id.cancel1);
        TextView primarypack3 = list_dialog.findViewById(R.id.PrimaryPackage_ter);
        TextView PackagingStyle = list_dialog.findViewById(R.id.PackagingStyles_ter);
        TextView Quantity = list_dialog.findViewById(R.id.Quantity_ter);
        TextView Returnable = list_dialog.findViewById(R.id.Returnable_ter);
        TextView Collapsible = list_dialog.findViewById(R.id.Collapsible_ter);
        TextView InnerBox = list_dialog.findViewById(R.id.InnerBox_ter);
        TextView length1 = list_dialog.findViewById(R.id.length_ter);
        TextView width_tre = list_dialog.findViewById(R.id.width_ter);
        TextView height_tre = list_dialog.findViewById(R.id.height_ter);
        TextView Sheet = list_dialog.findViewById(R.id.Sheet_ter);
        TextView OuterBox = list_dialog.findViewById(R.id.OuterBox_ter);
        TextView category = list_dialog.findViewById(R.id.TerritoryPackaging);
        ImageView territoryimg = list_dialog.findViewById(R.id.territoryimage);
        TextView RustProtection = list_dialog.findViewById(R.id.RustProtection_ter);
        TextView ProtectionMethod = list_dialog.findViewById(R.id.ProtectionMethod_ter);
        byte[] decodedString = Base64.decode(territory_image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        territoryimg.setImageBitmap(decodedByte);
        primarypack3.setText(territorypack);
        Quantity.setText(quantity_ter);
        Returnable.setText(returnable_ter);
        Collapsible.setText(collapsible_ter);
        length1.setText(length_ter);
        InnerBox.setText(innerbox_ter);
        OuterBox.setText(outerbox_ter);
        category.setText(ter_category);
        PackagingStyle.setText(otherterpack);
        width_tre.setText(width_ter);
        height_tre.setText(height_ter);
        Sheet.setText(sheet_ter);
        RustProtection.setText(rustProtection_ter);
        ProtectionMethod.setText(protectionMethod_ter);
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    list_dialog.dismiss();
                }
            }
        });
        list_dialog.show();

    }
    /**
     * Complete packaging dialog, built like the others from the _com fields, completepack,
     * othercompack and complete_category.
     */
    public void completeDailog() {
        list_dialog = new Dialog(getActivity());
        list_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        list_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        list_dialog.setContentView(R.layout.completepackaging);
        list_dialog.getWindow().setLayout(1100, 1850);


        ImageView no_btn = list_dialog.findViewById(R.id.cancel2);
        TextView primarypack4 = list_dialog.findViewById(R.id.com_package);
        TextView PackagingStyle = list_dialog.findViewById(R.id.Packaging_com);
        TextView Quantity = list_dialog.findViewById(R.id.Quantity_com);
        TextView Returnable = list_dialog.findViewById(R.id.Returnable_com);
        TextView Collapsible = list_dialog.findViewById(R.id.Collapsible_com);
        TextView InnerBox = list_dialog.findViewById(R.id.InnerBox_com);
        TextView length1 = list_dialog.findViewById(R.id.length_com);
        TextView Width_com = list_dialog.findViewById(R.id.width_com);
        TextView Height_com = list_dialog.findViewById(R.id.height_com);
        TextView Sheet = list_dialog.findViewById(R.id.Sheet_com);
        TextView OuterBox = list_dialog.findViewById(R.id.OuterBox_com);
        TextView category = list_dialog.findViewById(R.id.completePackaging);
        ImageView completeimg = list_dialog.findViewById(R.id.completeimage);
        TextView RustProtection = list_dialog.findViewById(R.id.RustProtection_com);
        TextView ProtectionMethod = list_dialog.findViewById(R.id.ProtectionMethod_com);
        byte[] decodedString = Base64.decode(complete_image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        completeimg.setImageBitmap(decodedByte);
        primarypack4.setText(completepack);
        Quantity.setText(quantity_com);
        Returnable.setText(returnable_com);
        Collapsible.setText(collapsible_com);
        length1.setText(length_com);
        InnerBox.setText(innerbox_com);
        OuterBox.setText(outerbox_com);
        category.setText(complete_category);
        RustProtection.setText(rustProtection_com);
        ProtectionMethod.setText(protectionMethod_com);
        Sheet.setText(sheet_com);
        Width_com.setText(width_com);
        Height_com.setText(height_com);
        PackagingStyle.setText(othercompack);

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    list_dialog.dismiss();
                }
            }
        });
        list_dialog.show();

    }

    /**
     * Wraps refNo as a single string SOAP property named refNo and passes it, with the operation
     * names, to SOAPHelperDetails.callSOAP_NTLM, then returns that reply unchanged. It runs on the
     * calling thread; GetImageinpso calls it on the io scheduler. decodeResult1 treats the reply
     * either as one of three status codes or as JSON.
     */
    public String GetImages(String user_token, String password,String refNo) {
        System.out.println("your refno" + refno);
        PropertyInfo prop_refNo = new PropertyInfo();
        prop_refNo.setName("refNo");
        prop_refNo.setValue(refNo);
        prop_refNo.setType(String.class);
        List<PropertyInfo> propertyInfoList =new ArrayList<>();
        propertyInfoList.add(prop_refNo);
        return SOAPHelperDetails.callSOAP_NTLM(user_token, password, "GetImages_basedon_RefNo", propertyInfoList, 60000, "getImages_basedon_RefNo");
    }

    /**
     * Shows a spinner the user cannot cancel, then runs the blocking SOAP call on the io
     * scheduler. The result is delivered on the main thread because decodeResult1 writes to views.
     * The spinner is dismissed when the load ends or the view is destroyed.
     */
    public void GetImageinpso() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(" loading...");
        progressDialog.show();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Added to disposables so that onDestroyView can dispose it. Single.fromCallable defers
        // GetImages until subscription, and subscribeOn moves that call onto an io thread.
        disposables.add(Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Reads the fields at call time, so onViewCreated must already have set them.
                return GetImages(usertoken, password, refno);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // decodeResult1 dismisses the spinner on every path it takes for a non-null reply.
                decodeResult1(s, progressDialog);
                System.out.println("result=" + s);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Receives exceptions thrown inside the callable. It also receives a null reply,
                // which RxJava 2's fromCallable turns into a NullPointerException. Only the
                // spinner is closed; the card keeps its inflated defaults.
                throwable.printStackTrace();
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending load so that neither consumer runs against views being
        // destroyed, and it leaves the composite usable for a later load after the view is
        // recreated.
        disposables.clear();
        // Checked for null because the spinner exists only once a load has started; dismissing it
        // here keeps it from outliving the view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }
    /**
     * Acts on the raw reply. The strings 1, 4 and 001 each show their matching error alert and
     * stop, and any other non-null text is parsed as JSON. A null reply is ignored.
     */
    private void decodeResult1(String result, ProgressDialog progressDialog) {
        int messageId;
        // statusObj turns false only in the three error cases, and that is what skips the JSON
        // parsing below.
        boolean statusObj = true;
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (result != null) {
            switch (result) {
                case "1":
                    messageId = R.string.err_invalid_username_password;
                    statusObj = false;
                    // Each error case dismisses the spinner before showing an Alert through the
                    // activity's fragment manager under the tag alert.
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert obj = Alert.newInstance(messageId);
                    obj.show(fm, "alert");
                    break;
                case "4":
                    messageId = R.string.err_access_denied;
                    statusObj = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert obj1 = Alert.newInstance(messageId);
                    obj1.show(fm, "alert");
                    break;
                case "001":
                    messageId = R.string.err_unknown_host;
                    statusObj = false;
                    progressDialog.dismiss();
                    fm = getActivity().getSupportFragmentManager();
                    Alert obj3 = Alert.newInstance(messageId);
                    obj3.show(fm, "alert");
                    break;
                default:
                    break;
            }
            // Any exception in this block jumps to the catch, which shows the raw reply in an
            // alert. Examples are a missing key, since JSONObject.getString throws JSONException,
            // or a reply that is not JSON. Views set before the failure keep their new values.
            if (statusObj) {
                try {
                    // The spinner closes before parsing starts, so it is down even when parsing
                    // fails.
                    progressDialog.dismiss();
                    System.out.println("  INSIDE DECODE RESULT " + result);
                    JSONObject jsonResponse = new JSONObject(result);
                    System.out.println("Your Notification Objects is >>" + jsonResponse.getString("Image_with_Data"));
                    // Supply_Method values go straight to the supply method labels;
                    // Stackable_Packing feeds three labels and Replenishment feeds two.
                    JSONObject supply_method = jsonResponse.getJSONObject("Supply_Method");
                    sequencial_text.setText(supply_method.getString("Stackable_Packing"));
                    shift.setText(supply_method.getString("Replenishment"));
                    sequencial_text1.setText(supply_method.getString("Stackable_Packing"));
                    shift1.setText(supply_method.getString("Replenishment"));
                    externalwere.setText(supply_method.getString("External_WareHouse"));
                    sup_park.setText(supply_method.getString("Supplier_Park"));
                    access_reqire.setText(supply_method.getString("Access_Requirement"));
                    stackable.setText(supply_method.getString("Stackable_Packing"));
                    stacklevel.setText(supply_method.getString("Stack_Level"));
                    expectedlife.setText(supply_method.getString("Expected_Life"));
                    barcoding.setText(supply_method.getString("Bar_Coding"));
                    handlingrequirement.setText(supply_method.getString("Handling_Requirment"));
                    shelflife.setText(supply_method.getString("Sheif_Life"));
                    System.out.println("lfjopyjh" + supply_method.getString("Stackable_Packing"));
                    JSONObject Part_Definition = jsonResponse.getJSONObject("Part_Definition");
                    // An empty Part_Weight hides the part definition row, but its values below are
                    // still stored and its image still decoded.
                    if(Part_Definition.getString("Part_Weight").equals("")) {
                        part_def.setVisibility(View.GONE);
                    }else {
                        System.out.println("Part_Definitionkvjdfjj" + Part_Definition.getString("Part_Weight"));
                    }
                    def_partlength = Part_Definition.getString("Part_Length");
                    def_partheight = Part_Definition.getString("Part_Height");
                    def_partwidth = Part_Definition.getString("Part_Width");
                    def_packweight = Part_Definition.getString("Part_Weight");
                    def_partweight = Part_Definition.getString("Part_Weight");
                    def_image = Part_Definition.getString("Encoded_Data");
                    Additional_instruction = Part_Definition.getString("Add_Ins");
                    // Encoded_Data is decoded from Base64 into image bytes; data that is not a
                    // supported image gives a null bitmap and a blank view.
                    byte[] decodedString = Base64.decode(def_image, Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    partdef_image.setImageBitmap(decodedByte);
                    packweight_txt.setText(def_partweight);
                    partweight_txt.setText(def_partweight);
                    // Each element of Image_with_Data passes through all four category tests, and
                    // at most one of them fills data because the category names differ. For
                    // example, elements with Primary Packaging and Secondary Packaging fill those
                    // two rows, while the territory and complete rows stay visible with their
                    // layout defaults.
                    JSONArray responseArray = jsonResponse.getJSONArray("Image_with_Data");
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject ImageData = responseArray.getJSONObject(i);

                        // An element whose Category is empty hides all four packaging rows,
                        // because each of the four tests checks for it; nothing in this method
                        // makes a hidden row visible again.
                        if(ImageData.getString("Category").equals("")) {
                            primaryLayout.setVisibility(View.GONE);
                        }else if (ImageData.getString("Category").equals("Primary Packaging")) {
                            System.out.println("Primary package data is 1" + ImageData.getString("Primary_Pack"));
                            // These values are kept in fields for Dailog; only the image and the
                            // quantity are written to the card now.
                            primarypack = ImageData.getString("Primary_Pack");
                            otherpackage = ImageData.getString("Other_Primary_Pack");
                            partlength = ImageData.getString("Length");
                            partwidth = ImageData.getString("Width");
                            partheight = ImageData.getString("Height");
                            rustProtection = ImageData.getString("Rust_Production");
                            protectionMethod = ImageData.getString("Rust_Production_Method");
                            returnable = ImageData.getString("Returnable");
                            collapsible = ImageData.getString("Collapisible");
                            innerbox = ImageData.getString("Inner_Corrugated_Box");
                            sheet = ImageData.getString("Partition_Corrugated_Box");
                            outerbox = ImageData.getString("Outer_Corrugated_Box");
                            primary_image = ImageData.getString("Encoded_Data");
                            territory_image = ImageData.getString("Encoded_Data");
                            complete_image = ImageData.getString("Encoded_Data");
                            pri_Category = ImageData.getString("Category");
                            quantity = ImageData.getString("Quantity");
                            byte[] decodedString1 = Base64.decode(primary_image, Base64.DEFAULT);
                            Bitmap decodedByte1 = BitmapFactory.decodeByteArray(decodedString1, 0, decodedString1.length);
                            primaryimage.setImageBitmap(decodedByte1);

                            quantity_pri.setText(quantity);
                            // The style label under each row is cleared, so style text appears
                            // only inside the dialogs.
                            Packstyle.setText("");
                        }
                        if(ImageData.getString("Category").equals("")) {
                            secondaryLayout.setVisibility(View.GONE);
                        }else if (ImageData.getString("Category").equals("Secondary Packaging")) {
                            // Secondary elements use the same key names as primary ones, such as
                            // Primary_Pack and Other_Primary_Pack, and store them in the _sec
                            // fields.
                            secondorypack = ImageData.getString("Primary_Pack");
                            othersecpack = ImageData.getString("Other_Primary_Pack");
                            length_sec = ImageData.getString("Length");
                            width_sec = ImageData.getString("Width");
                            height_sec = ImageData.getString("Height");
                            rustProtection_sec = ImageData.getString("Rust_Production");
                            protectionMethod_sec = ImageData.getString("Rust_Production_Method");
                            returnable_sec = ImageData.getString("Returnable");
                            collapsible_sec = ImageData.getString("Collapisible");
                            innerbox_sec = ImageData.getString("Inner_Corrugated_Box");
                            sheet_sec = ImageData.getString("Partition_Corrugated_Box");
                            outerbox_sec = ImageData.getString("Outer_Corrugated_Box");
                            secondory_image = ImageData.getString("Encoded_Data");
                            sec_category = ImageData.getString("Category");
                            quantity_sec = ImageData.getString("Quantity");

                            byte[] decodedString2 = Base64.decode(secondory_image, Base64.DEFAULT);
                            Bitmap decodedByte2 = BitmapFactory.decodeByteArray(decodedString2, 0, decodedString2.length);
                            secondaryimage.setImageBitmap(decodedByte2);
                            quantity_second.setText(quantity_sec);
                            Packstyle1.setText("");

                        }
                        if(ImageData.getString("Category").equals("")) {
                            territoryLayout.setVisibility(View.GONE);
                        }else if (ImageData.getString("Category").equals("Teritory Packaging")) {
                            territorypack = ImageData.getString("Primary_Pack");
                            otherterpack = ImageData.getString("Other_Primary_Pack");

                            length_ter = ImageData.getString("Length");
                            width_ter = ImageData.getString("Width");
                            height_ter = ImageData.getString("Height");
                            rustProtection_ter = ImageData.getString("Rust_Production");
                            protectionMethod_ter = ImageData.getString("Rust_Production_Method");
                            returnable_ter = ImageData.getString("Returnable");
                            collapsible_ter = ImageData.getString("Collapisible");
                            innerbox_ter = ImageData.getString("Inner_Corrugated_Box");
                            sheet_ter = ImageData.getString("Partition_Corrugated_Box");
                            outerbox_ter = ImageData.getString("Outer_Corrugated_Box");
                            territory_image = ImageData.getString("Encoded_Data");
                            ter_category = ImageData.getString("Category");
                            quantity_ter = ImageData.getString("Quantity");

                            byte[] decodedString3 = Base64.decode(territory_image, Base64.DEFAULT);
                            Bitmap decodedByte3 = BitmapFactory.decodeByteArray(decodedString3, 0, decodedString3.length);
                            territoryimage.setImageBitmap(decodedByte3);
                            quantity_terri.setText(quantity_ter);
                            Packstyle2.setText("");

                        }
                        if(ImageData.getString("Category").equals("")) {
                            completeLayout.setVisibility(View.GONE);
                        }else if (ImageData.getString("Category").equals("Complete Packaging")) {
                            // If two elements share a category, the later one overwrites that
                            // level's fields and the row's image and quantity.
                            completepack = ImageData.getString("Primary_Pack");
                            othercompack = ImageData.getString("Other_Primary_Pack");

                            length_com = ImageData.getString("Length");
                            width_com = ImageData.getString("Width");
                            height_com = ImageData.getString("Height");
                            rustProtection_com = ImageData.getString("Rust_Production");
                            protectionMethod_com = ImageData.getString("Rust_Production_Method");
                            returnable_com = ImageData.getString("Returnable");
                            collapsible_com = ImageData.getString("Collapisible");
                            innerbox_com = ImageData.getString("Inner_Corrugated_Box");
                            sheet_com = ImageData.getString("Partition_Corrugated_Box");
                            outerbox_com = ImageData.getString("Outer_Corrugated_Box");
                            complete_image = ImageData.getString("Encoded_Data");
                            complete_category = ImageData.getString("Category");
                            quantity_com = ImageData.getString("Quantity");
                            byte[] decodedString4 = Base64.decode(complete_image, Base64.DEFAULT);
                            Bitmap decodedByte4 = BitmapFactory.decodeByteArray(decodedString4, 0, decodedString4.length);
                            completeimage.setImageBitmap(decodedByte4);
                            quantity_complete.setText(quantity_com);
                            Packstyle3.setText("");

                        }
                        System.out.println("-------------------------------------------------------");
                        System.out.println("jkhjkhkhjh12123" + ImageData.getString("Category"));
                        System.out.println("jkhjkhkhjh" + ImageData.getString("Primary_Pack"));
                        System.out.println(ImageData.getString("Other_Primary_Pack"));
                        System.out.println(ImageData.getString("Encoded_Data"));
                        System.out.println(ImageData.getString("Quantity"));
                        System.out.println("-------------------------------------------------------");

                    } }catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();

                    fm = getActivity().getSupportFragmentManager();
                    // Here Alert.newInstance receives the reply text itself, not a string resource
                    // id as in the status-code cases.
                    Alert obj = Alert.newInstance(result);
                    obj.show(fm, "alert");
                }
                }
            }
        }

    /**
     * Called when the fragment's user-visible hint changes, which can happen before onCreateView
     * has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visible with a view: load now and set isActive so that onViewCreated does not repeat the
        // load. A page that becomes visible after its view exists therefore reloads each time it
        // is shown.
        if(isVisibleToUser && getView() != null){

            isActive = true;
            GetImageinpso();
        }
        else
        {
            // Visible before the view exists: clear isActive so that onViewCreated loads. Hidden:
            // set isActive so that a view created while hidden does not load.
            if(isVisibleToUser && getView() == null){

                isActive = false;
            } else {

                isActive = true;
            }
        }
    }
}
