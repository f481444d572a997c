/*
 * Manages players: a row to create one, a list of saved players and a header button that turns
 * delete mode on and off. In normal mode, tapping a player other than the current one makes it
 * current in SettingsStore and in the environment. The screen then goes to ResultActivity or
 * StartActivity, chosen by the FROM_RESULT flag. In delete mode, a tap asks for confirmation,
 * except for the active player, who only gets a notice. fromResult, read in buildContent, also
 * goes along to NewPlayerActivity and decides what Back does.
 */
package com.lorvilor.komj.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvilor.komj.R;
import com.lorvilor.komj.activities.menu.PlayerListener;
import com.lorvilor.komj.activities.menu.NewPlayerListener;
import com.lorvilor.komj.activities.menu.NewPlayerMenu;
import com.lorvilor.komj.activities.menu.PlayerMenu;
import com.lorvilor.komj.db.DataPurger;
import com.lorvilor.komj.db.Player;
import com.lorvilor.komj.db.PlayerRepository;
import com.lorvilor.komj.graphics.Extras;
import com.lorvilor.komj.graphics.SettingsStore;
import com.lorvilor.komj.text.TemplateFormatter;

import java.util.List;

public class SelectPlayerActivity extends ScrollingListActivity implements
		NewPlayerListener, PlayerListener {

	private Button deleteButton;
	private PlayerMenu playerAdapter;

	/**
	 * Set from the FROM_RESULT extra, false when absent.
	 */
	private boolean fromResult;
	/**
	 * Starts false and is flipped only by toggleDeleteMode.
	 */
	private boolean deleteMode;

	private Player player;

	@Override
	protected int getCustomWidth() {
		return this.getHeaderButtonSize();
	}

	@Override
	protected int getCustomHeight() {
		return this.getHeaderButtonSize();
	}

	@Override
	protected View createSideView() {
		// toggleDeleteMode changes this button's background, so it relies on createSideView having
		// run.
		this.deleteButton = new Button(this);
		this.deleteButton.setOnClickListener(new SelectPlayerClickListener(this));
		this.deleteButton.setBackgroundResource(R.drawable.statelist_menu_delete);

		return this.deleteButton;
	}

	@Override
	protected void buildContent() {
		fromResult = this.getIntent().getBooleanExtra(Extras.FROM_RESULT,
				false);
		this.player = this.loadPlayer();

		int rowHeight = this.getSmallRowHeight();
		LinearLayout alignmentLayout = this.createMedalLayout();
		this.addSection(alignmentLayout);

		// Add player
		NewPlayerMenu playerButton = new NewPlayerMenu(this,
				this.getEnvironment());
		playerButton.setListener(this);
		playerButton.populate(alignmentLayout, rowHeight);
		this.addGapRow();

		// Find players
		PlayerRepository repository = new PlayerRepository(this);
		List<Player> players = repository.getPlayers();
		// The repository is closed before the menu is built; the returned list is used after that.
		repository.close();

		// List players
		alignmentLayout = this.createMedalLayout();
		this.addSection(alignmentLayout);

		this.playerAdapter = new PlayerMenu(this, this.getEnvironment(), players,
				player);
		playerAdapter.setListener(this);
		playerAdapter.populate(alignmentLayout, rowHeight);
		this.addGapRow();
	}

	@Override
	public void onPlayerSelected(Player player) {
		// In delete mode a tap never switches players.
		if (deleteMode) onPlayerTapped(player);
		else {
			int current = this.getEnvironment().getPlayerNumber();
			// Tapping the player who is already current does nothing and leaves the screen open.
			if (current != player.getNumber()) {
				SettingsStore settingsStore = SettingsStore.getInstance(this);
				settingsStore.setCurrentPlayer(player.getNumber());
				// The choice is saved before the environment is updated and the screen finishes.
				settingsStore.save();
				this.getEnvironment().setPlayerNumber(player.getNumber());
				this.finish();
				// When the screen came from a result, ResultActivity is reopened with clear-top;
				// otherwise StartActivity opens.
				if (fromResult) this.openActivityClearTop(ResultActivity.class);
				else this.openActivity(StartActivity.class);
			}
		}
	}

	@Override
	protected String getHeaderTitle() {
		return this.getResources().getString(R.string._SELECT_PLAYER);
	}

	@Override
	public void onNewPlayerSelected() {
		// FROM_RESULT goes along, so NewPlayerActivity knows where this screen came from.
		this.finish();
		Intent intent = new Intent(this, NewPlayerActivity.class);
		intent.putExtra(Extras.FROM_RESULT, fromResult);
		this.startWithFade(intent);
	}

	private void onPlayerTapped(final Player player) {
		final int activePlayerNumber = this.getEnvironment().getPlayerNumber();
		// Compares player numbers: if player 2 is active, tapping 2 shows the notice and tapping 3
		// asks for confirmation.
		if (activePlayerNumber == player.getNumber()) showActivePlayerNotice();
		else confirmDelete(player);
	}

	private void confirmDelete(final Player player) {
		// Confirm with user
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		String message = this.getResources().getString(R.string._DELETE_ALERT_TITLE);
		// Fills the title template with the player's name, then adds a newline and the warning
		// text.
		message = TemplateFormatter.format(message, player.getName()) + "\n"
				+ this.getResources().getString(R.string._DELETE_ALERT_MESSAGE);
		alertDialogBuilder.setMessage(message);

		alertDialogBuilder.setNegativeButton(R.string._CANCEL,
				new SelectPlayerDismissListener(this));
		alertDialogBuilder.setPositiveButton(R.string._OK, new SelectPlayerConfirmListener(
				this, player));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	final void deletePlayer(Player player) {
		// Purges by the player's database id, while selection and the active check use the player
		// number.
		DataPurger purger = new DataPurger(this);
		purger.deletePlayerData(player.getId());
	}

	final void toggleDeleteMode() {
		deleteMode = !deleteMode;
		deleteButton.setBackgroundResource(deleteMode ? R.drawable.statelist_menu_done
				: R.drawable.statelist_menu_delete);
		playerAdapter.setDeletable(deleteMode);
		// Every row is refreshed so the rows redraw for the new mode.
		playerAdapter.refreshAll();
	}

	private void showActivePlayerNotice() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage(R.string._DELETE_ACTIVE_PLAYER_TITLE);
		alertDialogBuilder.setPositiveButton(R.string._OK, new SelectPlayerIgnoreListener(
				this));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		// Coming from a result, Back uses the default behaviour; otherwise the screen finishes and
		// opens StartActivity.
		if (fromResult) super.onBackPressed();
		else {
			this.finish();
			this.openActivity(StartActivity.class);
		}
	}
}
