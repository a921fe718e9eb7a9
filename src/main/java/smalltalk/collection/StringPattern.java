/*
 * Matches text against a wildcard pattern in one pass, backtracking only to the most recent star.
 * accepts walks the pattern and the text together and remembers where the last * was and how much
 * text it has taken. On a mismatch it lets that * take one more character.
 */
package smalltalk.collection;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.Object;

/**
 * A pattern for Strings in which * stands for any run of characters, and every other character for
 * itself.
 */
public class StringPattern extends Object {
    static Class stringPatternClass;

    public static final StringPattern.mClass $class = new StringPattern.mClass(stringPatternClass == null ?
        (stringPatternClass = classForName("smalltalk.collection.StringPattern")) :
        stringPatternClass);

    protected final java.lang.String pattern;

    public StringPattern(Object aString) {
        pattern = ((String) aString).primitiveString();
    }

    public Behavior $class() {
        return $class;
    }

    public Object accepts(Object aString) {
        java.lang.String text = ((String) aString).primitiveString();
        int patternIndex = 0;
        int textIndex = 0;
        // star is the pattern index of the last * seen, or -1 while there is none; starTextIndex
        // is where the text that star covers began.
        int star = -1;
        int starTextIndex = 0;
        // Trace for pattern a*c and text abbc: a matches, * is recorded at text index 1, c fails
        // against b twice and the star widens each time, then c matches and the pattern is used
        // up.
        while (textIndex < text.length()) {
            if (patternIndex < pattern.length() && pattern.charAt(patternIndex) == '*') {
                star = patternIndex++;
                starTextIndex = textIndex;
            } else if (patternIndex < pattern.length() && pattern.charAt(patternIndex) == text.charAt(textIndex)) {
                patternIndex++;
                textIndex++;
            } else if (star >= 0) {
                // Let the last * take one more character, and match the rest again after it.
                patternIndex = star + 1;
                textIndex = ++starTextIndex;
            } else {
                return Object.primitive.literalFalse();
            }
        }
        // Once the text is used up, only trailing stars may remain. So the pattern * accepts empty
        // text, and an empty pattern accepts nothing but empty text.
        while (patternIndex < pattern.length() && pattern.charAt(patternIndex) == '*') {
            patternIndex++;
        }
        return Object.primitive.BooleanFrom(patternIndex == pattern.length());
    }

    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static class mClass extends Object.mClass {
        protected mClass(Class javaClass) {
            super(javaClass);
        }
    }
}
