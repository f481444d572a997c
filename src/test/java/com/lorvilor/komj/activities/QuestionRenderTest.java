/*
 * Builds and draws questions from every question generator the bundled database names, with native
 * graphics so that measuring and drawing really run. The first test collects one question id per
 * generator, asks QuestionFactory for questions from a chapter holding that generator alone, and
 * passes the first five to render. render builds the views with QuestionBuilder, checks the
 * options, places everything in an OptionsLayout, then measures, lays out and draws into a bitmap.
 * Failures are gathered per generator with a short trace, so a single run reports all of them. A
 * second test runs the shuffled index helpers with one value on a timed thread.
 */
package com.lorvilor.komj.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.graphics.Environment;
import com.lorvilor.komj.questions.Question;
import com.lorvilor.komj.questions.QuestionFactory;
import com.lorvilor.komj.storage.DatabaseHelper;
import com.lorvilor.komj.views.QuestionBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionRenderTest {

    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    /**
     * Only the first five questions of each generator are rendered; subList throws if fewer are
     * built, and that counts as a failure for the generator.
     */
    private static final int PER_GENERATOR = 5;

    /**
     * Every generator named in ZQUESTION makes questions through QuestionFactory (a chapter of that
     * generator alone, under its first id in the database); each is built by QuestionBuilder into an
     * OptionsLayout as PlayActivity does, then measured, laid out and drawn. A generator or
     * renderer that loops for ever hangs here rather than failing.
     */
    @Test
    public void everyGeneratorInTheDatabaseBuildsAndDrawsItsQuestions() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // Maps generator name to the first question id seen; LinkedHashMap keeps database order,
        // so failures are reported in a steady order.
        Map<String, String> generators = new LinkedHashMap<>();
        DatabaseHelper helper = new DatabaseHelper(context);
        for (Book book : new BookQuery(helper).getBooks()) {
            for (ChapterEntry chapter : book.getChapters()) {
                for (Map.Entry<String, String> entry : chapter.getQuestions().entrySet()) {
                    generators.putIfAbsent(entry.getValue(), entry.getKey());
                }
            }
        }
        helper.close();
        // More than 50 distinct generators are required, so an empty or wrong database cannot
        // pass.
        assertTrue(generators.size() > 50);

        Environment palette = new Environment();
        palette.setScreenWidth(WIDTH);
        palette.setScreenHeight(HEIGHT);
        // With HEIGHT 1280: (int)(0.11 * 1280) is 140, (int)(0.86 * 140) is 120, so contentHeight
        // is 1160.
        int contentHeight = HEIGHT - (int) (0.86 * (int) (0.11 * HEIGHT));
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, String> generator : generators.entrySet()) {
            try {
                LinkedHashMap<String, String> only = new LinkedHashMap<>();
                // Put back in the chapter's own shape, id to generator name, so the chapter holds
                // this one generator only.
                only.put(generator.getValue(), generator.getKey());
                List<Question> questions = new QuestionFactory()
                        .buildQuestions(new ChapterEntry(0, 0, 1, 1, only));
                for (Question question : questions.subList(0, PER_GENERATOR)) {
                    render(context, palette, contentHeight, question);
                }
            } catch (Throwable e) {
                failures.add(generator.getKey() + ": " + trace(e));
            }
        }
        // The message carries the failure count and every failure line; the assertion passes only
        // when there are none.
        assertEquals(failures.size() + " of " + generators.size() + " generators fail:\n"
                + String.join("\n", failures), 0, failures.size());
    }

    private static void render(Activity context, Environment palette, int contentHeight, Question question) {
        OptionsLayout layout = new OptionsLayout(context, WIDTH, contentHeight, 3);
        // The third flag is true only for that one question id, compared without regard to case.
        layout.configure(question.getOptions().length, question.isLongQuestion(),
                question.getId().equalsIgnoreCase("P5_07_01"));
        QuestionBuilder builder = new QuestionBuilder(context, question, palette);
        builder.setSize(layout.getOptionWidth(), layout.getOptionHeight());
        builder.setQuestionSize(layout.getQuestionWidth(), layout.getQuestionHeight());
        builder.build();
        View[] options = builder.getOptionViews();
        assertTrue(builder.getQuestionView() != null);
        // Two to four options are allowed, each must carry option_identifier, and exactly one must
        // be correct.
        assertTrue("options: " + options.length, options.length >= 2 && options.length <= 4);
        int correct = 0;
        for (View option : options) {
            assertEquals(R.id.option_identifier, option.getId());
            correct += Screens.isCorrect(option) ? 1 : 0;
        }
        assertEquals(1, correct);

        layout.showButtons(options.length, builder.isTimed());
        layout.addQuestionView(builder.getQuestionView());
        layout.addOptions(options, builder.isTimed());
        // EXACTLY specs force the full 720 by 1160 size, matching the bitmap the layout is drawn
        // into.
        layout.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, WIDTH, contentHeight);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, contentHeight, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
    }

    /** The shuffled rounds that colours and picks come from also hand out a single value. */
    @Test
    public void shuffledRoundsOfOneValueGoOn() throws Exception {
        // Runs on its own thread and is read with a 10 second limit, so a draw that never returns
        // fails as a timeout instead of hanging the test.
        Future<int[]> draws = Executors.newSingleThreadExecutor().submit(() -> {
            ShuffledIndexCycle cycle = new ShuffledIndexCycle(1);
            ShuffledPicker picker = new ShuffledPicker(new int[] {7});
            return new int[] {cycle.next(), cycle.next(), picker.next(), picker.next()};
        });
        // A cycle of size 1 must keep giving index 0, and a picker holding one value must keep
        // giving 7.
        assertArrayEquals(new int[] {0, 0, 7, 7}, draws.get(10, TimeUnit.SECONDS));
    }

    /** The exception and the first frames where it was thrown, on one line. */
    private static String trace(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        // Keeps the exception line and up to five frames after it, trimmed and joined with " | ",
        // so each failure fits one line.
        String[] lines = out.toString().split("\n");
        StringBuilder shortTrace = new StringBuilder(lines[0].trim());
        for (int i = 1; i < Math.min(lines.length, 6); i++) {
            shortTrace.append(" | ").append(lines[i].trim());
        }
        return shortTrace.toString();
    }
}
