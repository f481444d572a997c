/*
 * Turns a chapter's generator table into a round of fixed length. buildQuestions reads the map of
 * question ids to generator class names, makes one Problem per entry through createProblem, and
 * has each instance create the same number of questions, all stamped with that entry's key. Each
 * generator's questions go to TileShuffler as one row; the shuffler orders the rows, and the first
 * ROUND_LENGTH results form the round. A generator is reused for every question in its row, and
 * Problem.create clears it between calls.
 */
package com.lorvilor.komj.questions;

import com.lorvilor.komj.data.ChapterEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a round of questions from a chapter's generators.
 */
public class QuestionFactory {

    /**
     * The round size also sets each generator's share, so changing it changes how many questions
     * every generator makes.
     */
    private static final int ROUND_LENGTH = 10;

    /**
     * Each generator makes an equal share of the round, rounded up, so the rows TileShuffler
     * interleaves are equally long; the questions beyond ROUND_LENGTH are dropped. Every question
     * carries the id its generator has in the chapter.
     */
    public List<Question> buildQuestions(ChapterEntry chapter) {
        // Keys are the ids stamped on questions and values are class names for createProblem; rows
        // are added in the map's entry order.
        Map<String, String> generators = chapter.getQuestions();
        // Ceiling division: 3 generators give (10 + 2) / 3 = 4 each, 12 questions; 4 give 13 / 4 =
        // 3, 12 questions; 1 gives 10; 10 give 1 each. For a non-empty map the product is never
        // below ROUND_LENGTH.
        int share = (ROUND_LENGTH + generators.size() - 1) / generators.size();
        // A new shuffler per call, so rows from an earlier round never mix in.
        TileShuffler shuffler = new TileShuffler();
        for (Map.Entry<String, String> generator : generators.entrySet()) {
            // One instance per entry, made once and reused for the whole row, so any state a
            // subclass keeps in its own fields lasts across its share.
            Problem problem = createProblem(generator.getValue());
            List<Question> row = new ArrayList<>();
            for (int i = 0; i < share; i++) {
                // Each question carries the map key, not the class name, so two entries naming the
                // same class still produce questions with different ids.
                row.add(problem.create(generator.getKey()));
            }
            // Rows are handed over one per generator, and all have length share.
            shuffler.addRow(row);
        }
        // A single row is not transposed, and reshuffling it until no neighbours share a key
        // might never end, so it keeps the order it was made in.
        List<Question> questions = (generators.size() == 1)
                ? shuffler.generateShuffled()
                : shuffler.generateWithRotation();
        // subList returns a view of the first 10 items of the shuffler's list, not a copy; with 3
        // generators the last 2 shuffled questions are dropped.
        return questions.subList(0, ROUND_LENGTH);
    }

    /**
     * Maps a generator's simple class name to a new instance.
     */
    private Problem createProblem(String name) {
        // A switch on a String compares with equals, so names must match a case exactly, including
        // capitals; a new generator needs its own case here before a chapter can name it.
        switch (name) {
            // Every case builds a fresh instance, so separate rounds and separate entries never
            // share a generator object.
            case "ActivityComparisonQuestion":
                return new ActivityComparisonQuestion();
            case "AngleQuestion":
                return new AngleQuestion();
            case "AnimalCountQuestion":
                return new AnimalCountQuestion();
            case "AnimalFlipPuzzle":
                return new AnimalFlipPuzzle();
            case "ArithmeticQuestion":
                return new ArithmeticQuestion();
            case "ArrayPartsQuestion":
                return new ArrayPartsQuestion();
            case "ArrayProductPuzzle":
                return new ArrayProductPuzzle();
            case "BetweenQuestion":
                return new BetweenQuestion();
            case "BranchChoiceProblem":
                return new BranchChoiceProblem();
            case "ColourQuestion":
                return new ColourQuestion();
            case "ComparePairQuestion":
                return new ComparePairQuestion();
            case "DifferenceListProblem":
                return new DifferenceListProblem();
            case "DifferenceProblem":
                return new DifferenceProblem();
            case "DifferenceTableProblem":
                return new DifferenceTableProblem();
            case "DistinctPairPuzzle":
                return new DistinctPairPuzzle();
            case "EnumMultiplyProblem":
                return new EnumMultiplyProblem();
            case "EqualityQuestion":
                return new EqualityQuestion();
            case "EquationQuestion":
                return new EquationQuestion();
            case "FifteenMinutePuzzle":
                return new FifteenMinutePuzzle();
            case "FractionQuestion":
                return new FractionQuestion();
            case "FruitSetPuzzle":
                return new FruitSetPuzzle();
            case "GreaterThanQuestion":
                return new GreaterThanQuestion();
            case "GridProblem":
                return new GridProblem();
            case "GridQuestion":
                return new GridQuestion();
            case "HalfProblem":
                return new HalfProblem();
            case "HiddenValueFormulaQuestion":
                return new HiddenValueFormulaQuestion();
            case "IndexPickPuzzle":
                return new IndexPickPuzzle();
            case "IntAnswerFiveQuestion":
                return new IntAnswerFiveQuestion();
            case "IntAnswerSixQuestion":
                return new IntAnswerSixQuestion();
            case "LargestQuestion":
                return new LargestQuestion();
            case "LongSequenceQuestion":
                return new LongSequenceQuestion();
            case "MirrorQuestion":
                return new MirrorQuestion();
            case "MixedTypeQuestion":
                return new MixedTypeQuestion();
            case "MultiplicationTableProblem":
                return new MultiplicationTableProblem();
            case "MultiplicationTablePuzzle":
                return new MultiplicationTablePuzzle();
            case "MultiplyPairQuestion":
                return new MultiplyPairQuestion();
            case "NegativeNumberProblem":
                return new NegativeNumberProblem();
            case "PairDifferenceBranchProblem":
                return new PairDifferenceBranchProblem();
            case "PairDifferenceChoiceProblem":
                return new PairDifferenceChoiceProblem();
            case "PairSumQuestion":
                return new PairSumQuestion();
            case "PerimeterQuestion":
                return new PerimeterQuestion();
            case "PlaceValueQuestion":
                return new PlaceValueQuestion();
            case "PriceProblem":
                return new PriceProblem();
            case "PrismQuestion":
                return new PrismQuestion();
            case "ProductMatchProblem":
                return new ProductMatchProblem();
            case "ProductProblem":
                return new ProductProblem();
            case "ProductQuestion":
                return new ProductQuestion();
            case "ProductQuotientProblem":
                return new ProductQuotientProblem();
            case "RandomCasePuzzle":
                return new RandomCasePuzzle();
            case "RectangleAreaQuestion":
                return new RectangleAreaQuestion();
            case "RemainderQuestion":
                return new RemainderQuestion();
            case "RepeatedAdditionProblem":
                return new RepeatedAdditionProblem();
            case "RotationPuzzle":
                return new RotationPuzzle();
            case "RotationQuestion":
                return new RotationQuestion();
            case "SameDifferenceProblem":
                return new SameDifferenceProblem();
            case "ScalePuzzle":
                return new ScalePuzzle();
            case "SequencePuzzle":
                return new SequencePuzzle();
            case "ShapePuzzle":
                return new ShapePuzzle();
            case "ShapeQuestion":
                return new ShapeQuestion();
            case "SignedDifferenceProblem":
                return new SignedDifferenceProblem();
            case "SignedDifferenceQuestion":
                return new SignedDifferenceQuestion();
            case "SplitDivideProblem":
                return new SplitDivideProblem();
            case "SplitSumQuestion":
                return new SplitSumQuestion();
            case "SubtractionPuzzle":
                return new SubtractionPuzzle();
            case "SubtractionSumProblem":
                return new SubtractionSumProblem();
            case "SumEquationQuestion":
                return new SumEquationQuestion();
            case "SumPairPuzzle":
                return new SumPairPuzzle();
            case "SumSplitProblem":
                return new SumSplitProblem();
            case "TriangleEquationPuzzle":
                return new TriangleEquationPuzzle();
            case "TwiceProblem":
                return new TwiceProblem();
            case "TwoFactorProductProblem":
                return new TwoFactorProductProblem();
            case "UniquePairQuestion":
                return new UniquePairQuestion();
            case "VolumePuzzle":
                return new VolumePuzzle();
            case "WeightPuzzle":
                return new WeightPuzzle();
            default:
                // The first unknown name abandons the whole round, including rows already made,
                // and the exception reaches the caller of buildQuestions.
                throw new IllegalArgumentException("Unknown generator: " + name);
        }
    }
}
