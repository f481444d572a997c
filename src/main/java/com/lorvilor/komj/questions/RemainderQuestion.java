/*
 * Shows an EdgeModel for a random count turned by a random rotation, and asks for that count.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.model.EdgeModel;
import com.lorvilor.komj.util.RandomSequence;

public class RemainderQuestion extends Problem {

    @Override
    protected void generate() {
        long total = RandomSequence.startingAt(3).setTo(6).next();
        // The rotation is capped at 360 / total; e.g. total 5 caps it at 72.
        long div = 360 / total;
        long rot = RandomSequence.startingAt(0).setTo(div).next();

        setPrompt(new EdgeModel(total, rot));
        setAnswer(total);
        setDistractors(RandomSequence.startingAt(3).setTo(6).exclude(total));

    }

}
