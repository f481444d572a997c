-- The game database, copied from the assets on first use (storage.DatabaseHelper).
-- Content: the free edition's 3 books of 9 chapters. Player tables ship empty.

CREATE TABLE ZBOOK (
  Z_PK      INTEGER PRIMARY KEY,  -- the book number
  TITLE_KEY TEXT NOT NULL         -- name of the title's string resource
);
CREATE TABLE ZCHAPTER (
  Z_PK        INTEGER PRIMARY KEY,
  BOOK_FK     INTEGER NOT NULL REFERENCES ZBOOK (Z_PK),
  NUMBER      INTEGER NOT NULL,   -- 1..9 within the book
  TIME_FACTOR INTEGER NOT NULL,   -- the time limit is 10000 ms times this
  UNIQUE (BOOK_FK, NUMBER)
);
CREATE TABLE ZQUESTION (
  Z_PK       INTEGER PRIMARY KEY,
  CHAPTER_FK INTEGER NOT NULL REFERENCES ZCHAPTER (Z_PK),
  POSITION   INTEGER NOT NULL,    -- order within the chapter
  IDENTIFIER TEXT NOT NULL,       -- 'P' book '_' chapter '_' position
  GENERATOR  TEXT NOT NULL        -- simple name of a Problem class in questions/
);

CREATE TABLE ZPLAYER (
  Z_PK INTEGER PRIMARY KEY, ALL_CHAPTERS_COMPLETED INTEGER, ALL_STARS_COLLECTED INTEGER,
  DATE_SELECTED INTEGER, IS_MALE INTEGER, LAST_BOOK_ROW_SELECTED INTEGER,
  LAST_CHAPTER_PLAYED INTEGER, LEVEL INTEGER, NAME TEXT, NUM_ANSWERS INTEGER,
  NUMBER INTEGER, NUM_CORRECT_ANSWERS INTEGER, UUID TEXT
);
-- A player's best points and stars per chapter
CREATE TABLE ZCHAPTER_STATS (
  Z_PK INTEGER PRIMARY KEY, PLAYER_FK INTEGER NOT NULL, BOOK_FK INTEGER NOT NULL,
  CHAPTER_NUMBER INTEGER NOT NULL, POINTS INTEGER NOT NULL, STARS INTEGER NOT NULL,
  UNIQUE (PLAYER_FK, BOOK_FK, CHAPTER_NUMBER)
);
-- One row per recorded run: the chapter leaderboards
CREATE TABLE ZCHAPTERSCORE (
  Z_PK INTEGER PRIMARY KEY, PLAYER_FK INTEGER NOT NULL, NAME TEXT, BOOK_FK INTEGER NOT NULL,
  CHAPTER_NUMBER INTEGER NOT NULL, POINTS INTEGER NOT NULL
);
CREATE INDEX ZCHAPTERSCORE_CHAPTER ON ZCHAPTERSCORE (BOOK_FK, CHAPTER_NUMBER);
CREATE TABLE ZBOOK_STATS (
  Z_PK INTEGER PRIMARY KEY, PLAYER_FK INTEGER NOT NULL, BOOK_FK INTEGER, POINTS INTEGER, STARS INTEGER
);

INSERT INTO ZBOOK (Z_PK, TITLE_KEY) VALUES
  (1, '_BOOK_1_TITLE'),
  (2, '_BOOK_2_TITLE'),
  (3, '_BOOK_3_TITLE');

INSERT INTO ZCHAPTER (Z_PK, BOOK_FK, NUMBER, TIME_FACTOR) VALUES
  (1, 1, 1, 8),
  (2, 1, 2, 8),
  (3, 1, 3, 8),
  (4, 1, 4, 9),
  (5, 1, 5, 9),
  (6, 1, 6, 9),
  (7, 1, 7, 10),
  (8, 1, 8, 10),
  (9, 1, 9, 10),
  (10, 2, 1, 9),
  (11, 2, 2, 9),
  (12, 2, 3, 9),
  (13, 2, 4, 10),
  (14, 2, 5, 10),
  (15, 2, 6, 10),
  (16, 2, 7, 10),
  (17, 2, 8, 10),
  (18, 2, 9, 10),
  (19, 3, 1, 10),
  (20, 3, 2, 10),
  (21, 3, 3, 10),
  (22, 3, 4, 10),
  (23, 3, 5, 10),
  (24, 3, 6, 10),
  (25, 3, 7, 10),
  (26, 3, 8, 10),
  (27, 3, 9, 10);

INSERT INTO ZQUESTION (CHAPTER_FK, POSITION, IDENTIFIER, GENERATOR) VALUES
-- Book 1: counting, comparing, adding and taking away within 10
  (1, 1, 'P1_01_01', 'IntAnswerFiveQuestion'),
  (1, 2, 'P1_01_02', 'IntAnswerSixQuestion'),
  (1, 3, 'P1_01_03', 'LongSequenceQuestion'),
  (1, 4, 'P1_01_04', 'ComparePairQuestion'),
  (2, 1, 'P1_02_01', 'ActivityComparisonQuestion'),
  (2, 2, 'P1_02_02', 'MixedTypeQuestion'),
  (2, 3, 'P1_02_03', 'IndexPickPuzzle'),
  (2, 4, 'P1_02_04', 'ShapeQuestion'),
  (3, 1, 'P1_03_01', 'LargestQuestion'),
  (3, 2, 'P1_03_02', 'GreaterThanQuestion'),
  (3, 3, 'P1_03_03', 'ColourQuestion'),
  (3, 4, 'P1_03_04', 'DistinctPairPuzzle'),
  (4, 1, 'P1_04_01', 'PairSumQuestion'),
  (4, 2, 'P1_04_02', 'SumEquationQuestion'),
  (4, 3, 'P1_04_03', 'SplitSumQuestion'),
  (4, 4, 'P1_04_04', 'AnimalFlipPuzzle'),
  (5, 1, 'P1_05_01', 'EquationQuestion'),
  (5, 2, 'P1_05_02', 'UniquePairQuestion'),
  (5, 3, 'P1_05_03', 'TwiceProblem'),
  (5, 4, 'P1_05_04', 'FruitSetPuzzle'),
  (6, 1, 'P1_06_01', 'DifferenceProblem'),
  (6, 2, 'P1_06_02', 'DifferenceTableProblem'),
  (6, 3, 'P1_06_03', 'HalfProblem'),
  (6, 4, 'P1_06_04', 'WeightPuzzle'),
  (7, 1, 'P1_07_01', 'SignedDifferenceProblem'),
  (7, 2, 'P1_07_02', 'DifferenceListProblem'),
  (7, 3, 'P1_07_03', 'ArrayPartsQuestion'),
  (7, 4, 'P1_07_04', 'PlaceValueQuestion'),
  (8, 1, 'P1_08_01', 'SubtractionSumProblem'),
  (8, 2, 'P1_08_02', 'SubtractionPuzzle'),
  (8, 3, 'P1_08_03', 'ArithmeticQuestion'),
  (8, 4, 'P1_08_04', 'EqualityQuestion'),
  (9, 1, 'P1_09_01', 'SumSplitProblem'),
  (9, 2, 'P1_09_02', 'SameDifferenceProblem'),
  (9, 3, 'P1_09_03', 'HiddenValueFormulaQuestion'),
  (9, 4, 'P1_09_04', 'BetweenQuestion'),
-- Book 2: times tables, dividing, shapes, fractions and clocks
  (10, 1, 'P2_01_01', 'BranchChoiceProblem'),
  (10, 2, 'P2_01_02', 'PairDifferenceChoiceProblem'),
  (10, 3, 'P2_01_03', 'SumPairPuzzle'),
  (10, 4, 'P2_01_04', 'SignedDifferenceQuestion'),
  (11, 1, 'P2_02_01', 'PairDifferenceBranchProblem'),
  (11, 2, 'P2_02_02', 'NegativeNumberProblem'),
  (11, 3, 'P2_02_03', 'RepeatedAdditionProblem'),
  (11, 4, 'P2_02_04', 'PrismQuestion'),
  (12, 1, 'P2_03_01', 'ArrayProductPuzzle'),
  (12, 2, 'P2_03_02', 'ProductProblem'),
  (12, 3, 'P2_03_03', 'AnimalCountQuestion'),
  (12, 4, 'P2_03_04', 'MirrorQuestion'),
  (13, 1, 'P2_04_01', 'TwoFactorProductProblem'),
  (13, 2, 'P2_04_02', 'EnumMultiplyProblem'),
  (13, 3, 'P2_04_03', 'GridProblem'),
  (13, 4, 'P2_04_04', 'RotationQuestion'),
  (14, 1, 'P2_05_01', 'GridQuestion'),
  (14, 2, 'P2_05_02', 'MultiplicationTablePuzzle'),
  (14, 3, 'P2_05_03', 'RectangleAreaQuestion'),
  (14, 4, 'P2_05_04', 'ShapePuzzle'),
  (15, 1, 'P2_06_01', 'ProductMatchProblem'),
  (15, 2, 'P2_06_02', 'MultiplyPairQuestion'),
  (15, 3, 'P2_06_03', 'PerimeterQuestion'),
  (15, 4, 'P2_06_04', 'RemainderQuestion'),
  (16, 1, 'P2_07_01', 'ProductQuotientProblem'),
  (16, 2, 'P2_07_02', 'SplitDivideProblem'),
  (16, 3, 'P2_07_03', 'PriceProblem'),
  (16, 4, 'P2_07_04', 'SequencePuzzle'),
  (17, 1, 'P2_08_01', 'MultiplicationTableProblem'),
  (17, 2, 'P2_08_02', 'ProductQuestion'),
  (17, 3, 'P2_08_03', 'AngleQuestion'),
  (17, 4, 'P2_08_04', 'RandomCasePuzzle'),
  (18, 1, 'P2_09_01', 'FractionQuestion'),
  (18, 2, 'P2_09_02', 'TriangleEquationPuzzle'),
  (18, 3, 'P2_09_03', 'FifteenMinutePuzzle'),
  (18, 4, 'P2_09_04', 'RotationPuzzle'),
-- Book 3: mixes the generators of books 1 and 2; its last two chapters also bring the two
-- generators that books 1 and 2 have no room for (4 per chapter there)
  (19, 1, 'P3_01_01', 'LongSequenceQuestion'),
  (19, 2, 'P3_01_02', 'EquationQuestion'),
  (19, 3, 'P3_01_03', 'SumPairPuzzle'),
  (19, 4, 'P3_01_04', 'PrismQuestion'),
  (20, 1, 'P3_02_01', 'LargestQuestion'),
  (20, 2, 'P3_02_02', 'DifferenceProblem'),
  (20, 3, 'P3_02_03', 'RepeatedAdditionProblem'),
  (20, 4, 'P3_02_04', 'MirrorQuestion'),
  (21, 1, 'P3_03_01', 'PairSumQuestion'),
  (21, 2, 'P3_03_02', 'SubtractionSumProblem'),
  (21, 3, 'P3_03_03', 'ProductProblem'),
  (21, 4, 'P3_03_04', 'ShapePuzzle'),
  (22, 1, 'P3_04_01', 'UniquePairQuestion'),
  (22, 2, 'P3_04_02', 'ArithmeticQuestion'),
  (22, 3, 'P3_04_03', 'TwoFactorProductProblem'),
  (22, 4, 'P3_04_04', 'RectangleAreaQuestion'),
  (23, 1, 'P3_05_01', 'SumSplitProblem'),
  (23, 2, 'P3_05_02', 'HiddenValueFormulaQuestion'),
  (23, 3, 'P3_05_03', 'GridProblem'),
  (23, 4, 'P3_05_04', 'PerimeterQuestion'),
  (24, 1, 'P3_06_01', 'SameDifferenceProblem'),
  (24, 2, 'P3_06_02', 'NegativeNumberProblem'),
  (24, 3, 'P3_06_03', 'ProductQuotientProblem'),
  (24, 4, 'P3_06_04', 'PriceProblem'),
  (25, 1, 'P3_07_01', 'BetweenQuestion'),
  (25, 2, 'P3_07_02', 'MultiplicationTableProblem'),
  (25, 3, 'P3_07_03', 'AngleQuestion'),
  (25, 4, 'P3_07_04', 'FractionQuestion'),
  (26, 1, 'P3_08_01', 'PairDifferenceBranchProblem'),
  (26, 2, 'P3_08_02', 'SplitDivideProblem'),
  (26, 3, 'P3_08_03', 'FifteenMinutePuzzle'),
  (26, 4, 'P3_08_04', 'ScalePuzzle'),
  (27, 1, 'P3_09_01', 'WeightPuzzle'),
  (27, 2, 'P3_09_02', 'TriangleEquationPuzzle'),
  (27, 3, 'P3_09_03', 'RotationPuzzle'),
  (27, 4, 'P3_09_04', 'VolumePuzzle');

PRAGMA user_version = 1;
