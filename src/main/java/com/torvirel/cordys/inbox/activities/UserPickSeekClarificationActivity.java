/*
 * A screen for picking a user to ask for clarification on one case. A switch chooses whether the
 * search text is sent as a user token or as a user name. The search button trims the text,
 * requires at least three characters, starts the spinner, sends a verify-token request and
 * disables itself. loadVerifyToken is the presenter's callback: it either shows the error message,
 * or parses the users into the list and re-enables the button. Tapping a user opens the
 * seek-clarification screen with case_id and that user, then closes this screen.
 */
package com.torvirel.cordys.inbox.activities;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.torvirel.cordys.base.BaseActivity;
import com.torvirel.cordys.inbox.activities.entities.Users;
import com.torvirel.cordys.inbox.adapters.UsersListAdapter;
import com.torvirel.cordys.inbox.cloud.entities.request.reqVerifyToken;
import com.torvirel.cordys.inbox.presenters.GetPrAdvicePresenter;
import com.torvirel.cordys.inbox.presenters.VerifyTokenPresenter;
import com.torvirel.cordys.inbox.views.VerifyTokenView;
import com.torvirel.pdconnect.R;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;

@EActivity(R.layout.activity_pick_user_seek_clarification)
public class UserPickSeekClarificationActivity extends BaseActivity implements VerifyTokenView {

    @Inject
    GetPrAdvicePresenter getPrAdvicePresenter;

    @Inject
    VerifyTokenPresenter verifyTokenPresenter;

    @ViewById
    SwitchCompat search_type;

    @ViewById
    AppCompatButton btn_seek_clarification;

    @ViewById
    Button search_btn;

    @ViewById
    EditText search_q;

    @ViewById
    ListView users;

    @ViewById
    View empty_msg;

    @ViewById
    TextView usertoken_text;

    @ViewById
    TextView username_text;

    @ViewById
    RotateLoading rotateLoading;

    @Bean
    UsersListAdapter usersListAdapter;

    /**
     * Taken from the launching intent and passed on unchanged to the seek-clarification screen.
     */
    @Extra
    int case_id;

    /**
     * Cleared at the start of each loadVerifyToken call and then refilled from the reply.
     */
    List<Users.User> users_list = new ArrayList<Users.User>();

    // 1 = search by user token, 2 = search by user name
    int search_type_id = 1;

    @Override
    protected void init() {
        super.init();
        getApplicationComponent().inject(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Attaches this activity so the presenter can deliver loadVerifyToken.
        verifyTokenPresenter.attachView(this);
        searchTypeSwitchController();
        users.setAdapter(usersListAdapter);
        // empty_msg is shown instead of the list while the adapter has no rows.
        users.setEmptyView(empty_msg);
        users.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Users.User user = usersListAdapter.getItem(position);

                navigator.toSeekClarificationScreen(UserPickSeekClarificationActivity.this, case_id, user);
                // Finishing removes the picker from the back stack, so going back from the next
                // screen does not return here.
                finish();

            }
        });
    }

    void searchTypeSwitchController(){
        search_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked selects token search (mode 1) and unchecked selects name search (mode
                // 2); the active label takes the primary color.
                if(isChecked){
                    search_type_id = 1;
                    usertoken_text.setTextColor(ContextCompat.getColor(UserPickSeekClarificationActivity.this, R.color.colorPrimary));
                    username_text.setTextColor(ContextCompat.getColor(UserPickSeekClarificationActivity.this, R.color.disabled_color));

                }else{
                    search_type_id = 2;
                    username_text.setTextColor(ContextCompat.getColor(UserPickSeekClarificationActivity.this, R.color.colorPrimary));
                    usertoken_text.setTextColor(ContextCompat.getColor(UserPickSeekClarificationActivity.this, R.color.disabled_color));
                }

                // Changing mode stops a running spinner and re-enables search, so a new query can
                // be sent at once.
                if(rotateLoading.isStart()){
                    rotateLoading.stop();
                }
                search_btn.setEnabled(true);
            }
        });
    }


    @AfterViews
    void bindAdapter(){

    }

    void getVerifyToken(String user) {
        rotateLoading.start();

        reqVerifyToken requestBody = new reqVerifyToken();
        // The field not being searched is set to "NA". For example, in mode 2 with "abc", userName
        // is "abc" and userId is "NA". Any mode other than 1 or 2 leaves both fields unset.
        if(search_type_id == 1){
            requestBody.setUserName("NA");
            requestBody.setUserId(user);
        }
        if(search_type_id == 2){
            requestBody.setUserName(user);
            requestBody.setUserId("NA");
        }

        verifyTokenPresenter.getVerifyToken(requestBody);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_leave, R.anim.slide_enter);
    }

    @Override
    public void exceptionAlert(int exception_code) {

    }

    @Click(R.id.search_btn)
    void onClickSearchButton(){
        hideSoftKeyboard();
        // Length is checked after trimming, so surrounding spaces do not count.
        if(search_q.getText().toString().trim().length() >= 3){
            getVerifyToken(search_q.getText().toString().trim());
            // Stays disabled until loadVerifyToken re-enables it, which blocks duplicate searches
            // while a request is pending.
            search_btn.setEnabled(false);
        }else{
            Toast.makeText(UserPickSeekClarificationActivity.this, "Please enter min 3 char to search", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void loadVerifyToken(JSONArray jsonArray, int code, String message) {

        users_list.clear();

        // On any code other than 200 the server message is shown, and jsonArray is not read.
        if(code != 200){
            Toast.makeText(UserPickSeekClarificationActivity.this, message, Toast.LENGTH_LONG).show();
            rotateLoading.stop();
            search_btn.setEnabled(true);
        }
        else{

            Gson gson = new Gson();
            Users.User delegated;

            // On code 200, jsonArray is expected to be non-null; each element's JSON text is
            // mapped by Gson onto Users.User.
            for(int i =0; i< jsonArray.length(); i++){
                delegated = null;
                try {
                    delegated = gson.fromJson(jsonArray.get(i).toString(), Users.User.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                users_list.add(delegated);
            }

            usersListAdapter.updateDocsAdapter(users_list);

            rotateLoading.stop();
            search_btn.setEnabled(true);
        }
    }

    public void hideSoftKeyboard() {
        // With no focused view there is no window token to close the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
