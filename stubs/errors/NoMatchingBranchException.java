package errors;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in for kotlin.NoWhenBranchMatchedException under the name the code uses. */
public class NoMatchingBranchException extends NoWhenBranchMatchedException {
}
