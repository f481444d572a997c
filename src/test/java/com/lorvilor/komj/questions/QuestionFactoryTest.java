/*
 * Checks question generation against the real content database and the shape question on its own.
 * The first test loads every book, then builds five rounds for each chapter, because generators
 * draw at random. Each round must have ten well-formed questions whose ids cover exactly the
 * chapter's question keys. The second test checks that shape options never repeat a kind.
 */
package com.lorvilor.komj.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvilor.komj.data.ChapterEntry;
import com.lorvilor.komj.data.BookQuery;
import com.lorvilor.komj.data.Book;
import com.lorvilor.komj.model.Shape;
import com.lorvilor.komj.model.ShapeKind;
import com.lorvilor.komj.storage.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Issue 5: every chapter of the content database gets a full, valid round.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionFactoryTest {

    @Test(timeout = 120000)
    public void everyChapterGetsTenValidQuestionsFromAllItsGenerators() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<Book> books = new BookQuery(helper).getBooks();
        // The helper is closed before any round is built, so the test relies on the books and
        // chapters staying readable without an open database.
        helper.close();
        int chapters = 0;
        for (Book book : books) {
            for (ChapterEntry chapter : book.getChapters()) {
                chapters++;
                // Generators draw at random: a few rounds each.
                for (int round = 0; round < 5; round++) {
                    String where = "book " + book.getId() + " chapter " + chapter.getLevelNumber();
                    // A new factory each round keeps rounds from sharing any factory state.
                    List<Question> questions = new QuestionFactory().buildQuestions(chapter);
                    assertEquals(where, 10, questions.size());
                    Set<String> ids = new HashSet<>();
                    for (Question question : questions) {
                        String what = where + " " + question.getId();
                        // Ids may repeat within a round: a chapter with 3 keys passes only if
                        // those 3 ids fill all ten questions and each appears at least once.
                        assertTrue(what, chapter.getQuestions().containsKey(question.getId()));
                        ids.add(question.getId());
                        assertNotNull(what, question.getFigure());
                        int options = question.getOptions().length;
                        assertTrue(what + " has " + options + " options", options >= 2 && options <= 4);
                        for (Object option : question.getOptions()) {
                            assertNotNull(what, option);
                        }
                        int correct = question.getCorrectIndex();
                        assertTrue(what + " correct " + correct, correct >= 0 && correct < options);
                    }
                    // Set equality also fails a round that leaves any chapter key unused.
                    assertEquals(where, chapter.getQuestions().keySet(), ids);
                }
            }
        }
        // The total counts chapters, not rounds, across all books.
        assertEquals(27, chapters);
    }

    /** A square is a rectangle too: no two shape choices are of one kind, under any prompt. */
    @Test
    public void shapeChoicesAreDistinctKinds() {
        for (int round = 0; round < 100; round++) {
            Question question = new ShapeQuestion().create("shape");
            Set<ShapeKind> kinds = new HashSet<>();
            for (Object option : question.getOptions()) {
                // A non-Shape option fails with a ClassCastException, and a repeated kind fails
                // the add.
                assertTrue(kinds.add(((Shape) option).getKind()));
            }
            // A square may appear only when there are four options.
            assertTrue(question.getOptions().length == 4 || !kinds.contains(ShapeKind.SQUARE));
        }
    }
}
