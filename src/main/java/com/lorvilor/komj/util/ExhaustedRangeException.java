/*
 * Unchecked exception thrown by RandomRange.randomNotInArray when a range of one value has that
 * value excluded.
 */
package com.lorvilor.komj.util;

public class ExhaustedRangeException extends RuntimeException {
}
