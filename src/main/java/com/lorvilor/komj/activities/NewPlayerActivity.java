/*
 * Builds a form for creating a player from a name and one of ten character portraits.
 * createContentView stacks a name label and field, a spacer, a character label and a two-row grid
 * of check-mark buttons, with female characters above and male below. selectCharacter keeps a
 * single marked button and calls updateDoneButton, which enables done only once a character has
 * been picked and the name has text. addPlayer saves the player under the next id with a random
 * UUID and makes it current in the environment and saved settings. It then opens the result or
 * start screen. The FROM_MENU and RETURN_TO_RESULT extras control cancelling and back navigation.
 */
package com.lorvilor.komj.activities;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvilor.komj.R;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.fonts.FontManager;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.util.ResourceLookup;
import com.lorvilor.komj.view.CheckMarkView;
import com.lorvilor.komj.view.ColorPalette;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class NewPlayerActivity extends BaseTitledActivity {
    /**
     * Holds ten CheckMarkView buttons: indexes 0 to 4 are the female row and 5 to 9 the male row.
     */
    private List characterButtons;
    private CheckMarkView selectedCharacter;
    private boolean fromMenu;
    Button doneButton;
    private boolean returnToResult;
    private EditText nameField;
    private boolean isMale;
    /**
     * Set by selectCharacter; updateDoneButton will not enable the button until it is true.
     */
    private boolean hasInteracted;
    private String savedName;

    private void addNameField(LinearLayout linearLayout) {
        nameField = new EditText(this);
        nameField.setHint(R.string._NAME);
        nameField.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.4f);
        // At most 18 characters of name text are accepted.
        nameField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        if (savedName != null) {
            nameField.setText(savedName);
        }
        nameField.setMaxLines(1);
        nameField.setSingleLine();
        nameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        nameField.addTextChangedListener(new NameTextWatcher(this));
        nameField.setOnEditorActionListener(new EditorActionHandler(this));
        linearLayout.addView(nameField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addCharacterButton(RelativeLayout relativeLayout, View view, int size, int leftMargin, int topMargin) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        relativeLayout.addView(view, layoutParams);
    }

    /**
     * column is 0 to 4 within a row; male adds 5 to reach the lower row, so male column 2 is index
     * 7. Tapping the button that is already selected changes nothing, so a choice can be switched
     * but not cleared.
     */
    void selectCharacter(boolean male, int column) {
        hasInteracted = true;
        if (male) {
            column += 5;
        }
        CheckMarkView checkMarkView = (CheckMarkView) characterButtons.get(column);
        if (checkMarkView != selectedCharacter) {
            checkMarkView.showCheckMark();
            if (selectedCharacter != null) {
                // Only one button keeps a check mark at a time, so the previous choice is reset.
                selectedCharacter.resetView();
            }
            selectedCharacter = checkMarkView;
            isMale = male;
            updateDoneButton();
        }
    }

    // Maps a grid column to the zero-based character number
    private int[] characterOrder(boolean male) {
        return male ? new int[]{2, 0, 1, 3, 4} : new int[]{2, 1, 3, 0, 4};
    }

    private void addNameLabel(LinearLayout linearLayout) {
        TextView newLabel = createLabel();
        newLabel.setText(R.string._YOUR_NAME);
        linearLayout.addView(newLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void addCharacterGrid(RelativeLayout relativeLayout) {
        loadCharacters();
        // Buttons are 14% of the screen width, with a 1% lead-in and 2% gaps. On 1000 px that
        // gives size 140, offset 10 and gap 20, so column 4 starts at 650 and ends at 790, and the
        // second row starts 160 px down.
        int size = (int) (getScreenWidth() * 0.14d);
        int offset = (int) (getScreenWidth() * 0.01d);
        int gap = (int) (getScreenWidth() * 0.02d);
        for (int column = 0; column < 5; column++) {
            addCharacterButton(relativeLayout, (View) characterButtons.get(column), size, offset + (column * (size + gap)), 0);
        }
        for (int column = 0; column < 5; column++) {
            addCharacterButton(relativeLayout, (View) characterButtons.get(column + 5), size, offset + (column * (size + gap)), gap + size);
        }
    }

    private void addCharacterLabel(LinearLayout linearLayout) {
        TextView newLabel = createLabel();
        newLabel.setText(R.string._CHOOSE_CHARACTER);
        linearLayout.addView(newLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private TextView createLabel() {
        TextView textView = new TextView(this);
        textView.setTypeface(FontManager.getInstance().getTypeface(this));
        // The text is 30% of the header height, with bottom padding of 20%.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getHeader().getHeaderHeight() * 0.3f);
        textView.setTextColor(ColorPalette.getLabelColor());
        double headerHeight = getHeader().getHeaderHeight();
        textView.setPadding(0, 0, 0, (int) (headerHeight * 0.2d));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void addSpacer(LinearLayout linearLayout) {
        // An empty view 40% of the header height separates the name field from the character
        // label.
        linearLayout.addView(new View(this), LinearLayout.LayoutParams.MATCH_PARENT, (int) (getHeader().getHeaderHeight() * 0.4f));
    }

    // Saves the new player with the next free id and makes it the current one
    final void addPlayer() {
        PlayerRepository playerRepository = new PlayerRepository(this);
        // Starting at -1 makes the first player id 0; with existing ids 0 and 3, the new id is 4
        // rather than a filled gap.
        int maxId = -1;
        for (Player player : (List<Player>) playerRepository.getPlayers()) {
            if (player.getId() > maxId) {
                maxId = player.getId();
            }
        }
        // The repository is closed once the ids are scanned; the new player saves itself through
        // Player.save.
        playerRepository.close();
        String name = nameField.getText().toString();
        Player newPlayer = Player.create();
        newPlayer.setName(name);
        newPlayer.setMale(isMale);
        // The stored level is the zero-based character number from getCharacterIndex, not the grid
        // position.
        newPlayer.setLevel(getCharacterIndex());
        newPlayer.setDateSelected(new Date());
        newPlayer.setId(maxId + 1);
        newPlayer.setUuid(UUID.randomUUID().toString());
        newPlayer.save(this);
        // The new id becomes current both in the running environment and in the persisted
        // settings.
        getEnvironment().setCurrentPlayer(newPlayer.getId());
        SettingsStore instance = SettingsStore.getInstance(this);
        instance.setCurrentPlayer(newPlayer.getId());
        instance.save();
        // This screen finishes before the next one opens. ResultActivity is opened with clear-top
        // when the intent asked to return to the result.
        finish();
        if (returnToResult) {
            openActivityClearTop(ResultActivity.class);
        } else {
            openActivity(StartActivity.class);
        }
    }

    final void updateDoneButton() {
        // Enables the button only when a character has been picked and the name is non-empty;
        // otherwise the button keeps its current state.
        if (hasInteracted) {
            if (nameField.getText().toString().length() > 0) {
                enableDone();
            }
        }
    }

    private void enableDone() {
        doneButton.setEnabled(true);
        doneButton.setBackgroundResource(R.drawable.statelist_menu_done);
    }

    final void disableDone() {
        doneButton.setEnabled(false);
        doneButton.setBackgroundResource(R.drawable.menu_done_grey);
    }

    // The first five buttons are female characters, the last five male
    private void loadCharacters() {
        characterButtons = new ArrayList();
        for (int row = 0; row < 2; row++) {
            boolean male = row == 1;
            String gender = male ? "male" : "female";
            for (int column = 0; column < 5; column++) {
                // The drawable name uses the one-based character number: female column 0 maps to
                // 2, which loads level1_female3_thumb_big_2x.
                CheckMarkView checkMarkView = new CheckMarkView(this, ResourceLookup.getDrawableId(this, "level1_" + gender + (characterOrder(male)[column] + 1) + "_thumb_big_2x"));
                checkMarkView.setOnClickListener(new NewPlayerClickListener(this, male, column));
                characterButtons.add(checkMarkView);
            }
        }
    }

    private int getCharacterIndex() {
        // The list index mod 5 gives the column, which characterOrder maps to a character: index 7
        // (male column 2) gives 1. A character must be selected, since indexOf with none selected
        // gives -1, and -1 % 5 stays -1.
        return characterOrder(isMale)[characterButtons.indexOf(selectedCharacter) % 5];
    }

    @Override
    protected int getCustomHeight() {
        return getHeaderButtonSize();
    }

    @Override
    protected int getCustomWidth() {
        return getLeftButtonSize();
    }

    @Override
    protected View createLeftButton() {
        // No cancel button is shown when the screen was opened from the menu.
        if (fromMenu) {
            return null;
        }
        Button button = new Button(this);
        button.setBackgroundResource(R.drawable.statelist_menu_cancel);
        return button;
    }

    @Override
    protected View createContentView() {
        // RETURN_TO_RESULT decides where addPlayer and back navigation send the user.
        returnToResult = getIntent().getBooleanExtra(Extras.RETURN_TO_RESULT, false);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (getScreenWidth() * 0.1d);
        linearLayout.setPadding(padding, 0, padding, 0);
        addNameLabel(linearLayout);
        addNameField(linearLayout);
        addSpacer(linearLayout);
        addCharacterLabel(linearLayout);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        linearLayout.addView(relativeLayout);
        addCharacterGrid(relativeLayout);
        // The done button starts disabled here, until updateDoneButton sees both a chosen
        // character and a name.
        disableDone();
        return linearLayout;
    }

    @Override
    protected String getHeaderTitle() {
        return getResources().getString(R.string._NEW_PLAYER);
    }

    @Override
    protected void prepareLayout() {
        fromMenu = getIntent().getBooleanExtra(Extras.FROM_MENU, false);
    }

    @Override
    public void onBackPressed() {
        // Back always closes this screen. Outside the menu flow it returns to SelectPlayerActivity
        // and passes returnToResult along, so that choice carries over.
        finish();
        if (!fromMenu) {
            Intent intent = new Intent(this, SelectPlayerActivity.class);
            intent.putExtra(Extras.RETURN_TO_RESULT, returnToResult);
            startWithFade(intent);
        }
    }

    @Override
    protected boolean isBackAllowed() {
        return !fromMenu;
    }

    @Override
    protected View createSideView() {
        doneButton = new Button(this);
        doneButton.setOnClickListener(new DoneClickListener(this));
        doneButton.setBackgroundResource(R.drawable.statelist_menu_done);
        return doneButton;
    }
}
