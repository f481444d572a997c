/*
 * Makes a colour-memory question: four tiles each get a memo index and a random pattern style. The
 * tile whose index is 4 supplies the solution, and the other tiles become distractors.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.view.PatternStyle;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.TileItem;
import com.lorvilor.komj.model.ValueTileGroup;
import com.lorvilor.komj.util.RandomSequence;

public class ColourQuestion extends Problem {

	/**
	 * Maps an index straight to the PatternStyle constant at that ordinal, so the index must be
	 * below the number of styles.
	 */
	private PatternStyle colourOf(long index) {
		return PatternStyle.values() [(int) index];
	}

	private PatternStyle[] randomColours() {

		long[] x = RandomSequence.startingAt (0).setTo (3).nextBatch (4);

		PatternStyle[] result = new PatternStyle[ 4];

		for (int i = 0; i < 4; i++ ) {
			result[ i] = colourOf (x[ i]);
		}
		return result;
	}

	@Override
    protected void generate() {
    	long[] memoIndices = RandomSequence.startingAt(1).setTo(4).nextBatch(4);
    	PatternStyle[] colours = randomColours();
    	Captioned prompt = new ValueTileGroup(memoIndices, colours);
    	setPrompt(prompt);

		Labelled[] distractors = new Labelled[3];
		Labelled prompt2 = null;
		int count = 0;

		// The distractors array holds three entries, so memoIndices needs exactly one 4 among its
		// four values; if none is 4, prompt2 stays null.
		for (int i = 0; i < 4; i++) {
			long memoIndex = memoIndices[ i];

			if (memoIndex == 4) {
				prompt2 = new TileItem (colours[ i]);
			} else {
				distractors[ count++ ] = new TileItem (colours[ i]);
			}
		}
		setSolution(prompt2);
		setChoices(distractors);
    }
}
