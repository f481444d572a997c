/*
 * Maps a model object to the factory that builds its view by testing its runtime type against a
 * fixed list. createRenderer handles Labelled models and returns an OptionViewFactory;
 * createFigureRenderer handles Captioned models and returns a ModelRenderer. Each call builds a
 * new factory from the given context, so nothing is shared between calls. Checks run top to
 * bottom, the first match returns, and a model that matches none falls through to a text-based
 * factory.
 */
package com.lorvilor.komj.views;

import android.content.Context;

import com.lorvilor.komj.model.LegCount;
import com.lorvilor.komj.model.AreaQuestion;
import com.lorvilor.komj.model.ApplesQuestion;
import com.lorvilor.komj.model.AsymmetricModel;
import com.lorvilor.komj.model.AsymmetricQuestion;
import com.lorvilor.komj.model.AsymmetricSequence;
import com.lorvilor.komj.model.Amount;
import com.lorvilor.komj.model.Captioned;
import com.lorvilor.komj.model.ClockTime;
import com.lorvilor.komj.model.ChalkboardProblem;
import com.lorvilor.komj.model.ChartData;
import com.lorvilor.komj.model.Chart;
import com.lorvilor.komj.model.DicePair;
import com.lorvilor.komj.model.CountedItems;
import com.lorvilor.komj.model.DiceModel;
import com.lorvilor.komj.model.DiceQuestion;
import com.lorvilor.komj.model.DotsQuestion;
import com.lorvilor.komj.model.EdgeModel;
import com.lorvilor.komj.model.EnumQuestion;
import com.lorvilor.komj.model.ExpressionModel;
import com.lorvilor.komj.model.FingersModel;
import com.lorvilor.komj.model.FingersQuestion;
import com.lorvilor.komj.model.Fraction;
import com.lorvilor.komj.model.GridQuestion;
import com.lorvilor.komj.model.IntValue;
import com.lorvilor.komj.model.ItemArray;
import com.lorvilor.komj.model.ItemList;
import com.lorvilor.komj.model.Labelled;
import com.lorvilor.komj.model.LongKey;
import com.lorvilor.komj.model.LongLiteral;
import com.lorvilor.komj.model.LongNumber;
import com.lorvilor.komj.model.LongOperand;
import com.lorvilor.komj.model.LongPair;
import com.lorvilor.komj.model.LongRange;
import com.lorvilor.komj.model.LongValue;
import com.lorvilor.komj.model.NumberPictureQuestion;
import com.lorvilor.komj.model.NumberSet;
import com.lorvilor.komj.model.OperandCount;
import com.lorvilor.komj.model.OperatorExpression;
import com.lorvilor.komj.model.Painting;
import com.lorvilor.komj.model.Picture;
import com.lorvilor.komj.model.PictureProblem;
import com.lorvilor.komj.model.PictureQuestion;
import com.lorvilor.komj.model.PlatesQuestion;
import com.lorvilor.komj.model.PlusQuestion;
import com.lorvilor.komj.model.ProductChoiceQuestion;
import com.lorvilor.komj.model.ProductPairQuestion;
import com.lorvilor.komj.model.FingerPair;
import com.lorvilor.komj.model.QuantityPair;
import com.lorvilor.komj.model.QuotientQuestion;
import com.lorvilor.komj.model.Ratio;
import com.lorvilor.komj.model.Comparison;
import com.lorvilor.komj.model.RankedItem;
import com.lorvilor.komj.model.Sample;
import com.lorvilor.komj.model.ScaledImage;
import com.lorvilor.komj.model.Sequence;
import com.lorvilor.komj.model.Shape;
import com.lorvilor.komj.model.SignProblem;
import com.lorvilor.komj.model.FruitPair;
import com.lorvilor.komj.model.TableQuestion;
import com.lorvilor.komj.model.TallyEntry;
import com.lorvilor.komj.model.SymbolLabel;
import com.lorvilor.komj.model.TileItem;
import com.lorvilor.komj.model.Triple;
import com.lorvilor.komj.model.TripleQuestion;
import com.lorvilor.komj.model.ColoredShape;
import com.lorvilor.komj.model.ValueTileGroup;

/**
 * Holds only static methods and keeps no state.
 */
public class RendererFactory {

    /**
     * A model that is an instance of more than one listed type gets the factory of the earliest
     * matching check, so moving a check can change what such a model receives. A null model fails
     * every instanceof test and gets the FittedTextFactory fallback.
     */
    public static OptionViewFactory createRenderer(Context context, Labelled model) {

        if (model instanceof LongLiteral) {
            return new DicePairViewFactory(context);
        }

        if (model instanceof FingersQuestion) {
            return new FingersViewFactory(context);
        }

        if (model instanceof LongNumber) {
            return new CountViewFactory(context);
        }

        if (model instanceof NumberPictureQuestion) {
            return new NumberPictureViewFactory(context);
        }

        // Painting is also tested in createFigureRenderer, where it maps to
        // PaintingQuestionFactory instead; the result depends on which of the two methods the
        // caller uses.
        if (model instanceof Painting) {
            return new PaintingRenderer(context);
        }

        if (model instanceof LongOperand) {
            return new FaceIconViewFactory(context);
        }

        if (model instanceof Picture) {
            return new BallFlipOptionFactory(context);
        }

        // AsymmetricOptionFactory casts the model to AsymmetricModel, so this check and that cast
        // must name the same type.
        if (model instanceof AsymmetricModel) {
            return new AsymmetricOptionFactory(context);
        }

        if (model instanceof ChartData) {
            return new FractionViewFactory(context);
        }

        // PieViewFactory casts to OperandCount, so keep this pairing in step with that cast.
        if (model instanceof OperandCount) {
            return new PieViewFactory(context);
        }

        if (model instanceof PictureQuestion) {
            return new PictureViewFactory(context);
        }

        if (model instanceof RankedItem) {
            return new SingleItemViewBuilder(context);
        }

        if (model instanceof ScaledImage) {
            return new ScaledImageRenderer(context);
        }

        if (model instanceof IntValue) {
            return new ImageCellFactory(context);
        }

        if (model instanceof DicePair) {
            return new ChoiceLayoutFactory(context);
        }

        if (model instanceof Shape) {
            return new RandomShapeViewFactory(context);
        }

        if (model instanceof ColoredShape) {
            return new ShapeOptionFactory(context);
        }

        if (model instanceof GridQuestion) {
            return new GridViewFactory(context);
        }

        if (model instanceof SignProblem) {
            return new ScaledCanViewFactory(context);
        }

        if (model instanceof Chart) {
            return new ChartViewBuilder(context);
        }

        if (model instanceof TileItem) {
            return new PenLengthOptionFactory(context);
        }

        if (model instanceof SymbolLabel) {
            return new TextViewFactory(context);
        }

        // Fallback for any Labelled model not matched above, including null.
        return new FittedTextFactory(context);
    }

    /**
     * Follows the same first-match rule as createRenderer: the order of the checks decides the
     * renderer for a model of several listed types, and null reaches the TextCellFactory fallback.
     */
    public static ModelRenderer createFigureRenderer(Context context, Captioned captioned) {

        // Question renderers -----

        if (captioned instanceof  DotsQuestion) {
            return new DotsViewFactory(context);
        }

        if (captioned instanceof  DiceQuestion) {
            return new DiceRenderer(context);
        }

        if (captioned instanceof FruitPair) {
            return new ThumbRenderer(context);
        }

        if (captioned instanceof EnumQuestion) {
            return new LegsRenderer(context);
        }

        if (captioned instanceof Sequence) {
            return new ImageRowFactory(context);
        }

        if (captioned instanceof  FingerPair ) {
            return new FingerLayoutFactory(context);
        }

        if (captioned instanceof  FingersModel) {
            return new FingersRenderer(context);
        }

        if (captioned instanceof  CountedItems) {
            return new BirdOnWireViewFactory(context);
        }

        if (captioned instanceof  Amount) {
            return new SpeechBubbleRowRenderer(context);
        }

        if (captioned instanceof  DiceModel) {
            return new CenteredDiceViewFactory(context);
        }

        if (captioned instanceof  ExpressionModel) {
            return new ExpressionViewFactory(context);
        }

        if (captioned instanceof  ProductChoiceQuestion) {
            return new ScatteredItemsRenderer(context);
        }

        if (captioned instanceof  QuotientQuestion) {
            return new JarRenderer(context);
        }

        if (captioned instanceof  ProductPairQuestion) {
            return new TomatoRenderer(context);
        }

        if (captioned instanceof  TableQuestion) {
            return new FruitsRenderer(context);
        }

        // The figure form for Painting; its option form is PaintingRenderer in createRenderer.
        if (captioned instanceof  Painting) {
            return new PaintingQuestionFactory(context);
        }

        if (captioned instanceof  NumberSet) {
            return new WhoGetsAppleRenderer(context);
        }

        // TopShapeRenderer casts to Fraction and reads its title, colour and operand.
        if (captioned instanceof  Fraction) {
            return new TopShapeRenderer(context);
        }

        if (captioned instanceof  TallyEntry) {
            return new GridRenderer(context);
        }

        // FractionPairRenderer casts to OperatorExpression.
        if (captioned instanceof  OperatorExpression) {
            return new FractionPairRenderer(context);
        }

        if (captioned instanceof  AsymmetricSequence) {
            return new AsymmetricPuzzleRenderer(context);
        }

        if (captioned instanceof  ValueTileGroup) {
            return new LongestPenRenderer(context);
        }

        if (captioned instanceof  AreaQuestion) {
            return new AreaViewFactory(context);
        }

        if (captioned instanceof LongValue) {
            return new AngleRenderer(context);
        }

        // AreaFigureRenderer casts to Triple and reads its first, second and third values.
        if (captioned instanceof  Triple) {
            return new AreaFigureRenderer(context);
        }

        if (captioned instanceof  NumberLineModel) {
            return new ChalkboardNumberLineFactory(context);
        }

        if (captioned instanceof  ItemList) {
            return new SumRowRenderer(context);
        }

        if (captioned instanceof  ClockTime) {
            return new ClockViewFactory(context);
        }

        if (captioned instanceof  Sample) {
            return new GraphQuestionRenderer(context);
        }

        if (captioned instanceof  LongPair) {
            return new RulerQuestionRenderer(context);
        }

        if (captioned instanceof  ApplesQuestion) {
            return new ApplesViewFactory(context);
        }

        if (captioned instanceof  PlatesQuestion) {
            return new PlateTableViewFactory(context);
        }

        if (captioned instanceof  ChalkboardProblem) {
            return new ChalkboardViewFactory(context);
        }

        // EdgeCountRenderer casts to EdgeModel.
        if (captioned instanceof  EdgeModel) {
            return new EdgeCountRenderer(context);
        }

        if (captioned instanceof  Ratio) {
            return new BlockRowBuilder(context);
        }

        if (captioned instanceof  LongRange) {
            return new SquaresPieceRenderer(context);
        }

        if (captioned instanceof  AsymmetricQuestion) {
            return new AsymmetricRenderer(context);
        }

        if (captioned instanceof  LegCount) {
            return new CountingViewFactory(context);
        }

        if (captioned instanceof  Comparison) {
            return new ComparisonViewFactory(context);
        }

        if (captioned instanceof  TripleQuestion) {
            return new TripleLayoutFactory(context);
        }

        if (captioned instanceof  ItemArray) {
            return new PatternQuestionRenderer(context);
        }

        if (captioned instanceof  PlusQuestion) {
            return new PlusSignViewFactory(context);
        }

        if (captioned instanceof  PictureProblem) {
            return new CanViewFactory(context);
        }

        if (captioned instanceof  QuantityPair) {
            return new PairLayoutFactory(context);
        }

        if (captioned instanceof LongKey) {
            return new FillBarViewFactory(context);
        }

        // Fallback for any Captioned model not matched above, including null.
        return new TextCellFactory(context);
    }
}
