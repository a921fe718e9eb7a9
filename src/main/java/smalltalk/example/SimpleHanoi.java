/*
 * Times three versions of the same recursive Tower of Hanoi routine on 22 disks and prints each
 * elapsed time in seconds. main runs them in the order Java, fast, slow. Each timing method passes
 * its routine to Time.$class.millisecondsToRun and divides the result by 1000. The versions differ
 * only in their arithmetic: the slow one sends messages by selector string through perform_with,
 * the fast one casts to SmallInteger and calls $equal and $minus directly, and the Java one uses
 * plain int. No disk moves are recorded or printed, so only the cost of the recursion is measured.
 */
package smalltalk.example;

import smalltalk.behavior.Behavior;
import smalltalk.behavior.ZeroArgumentBlock;
import smalltalk.magnitude.SmallInteger;
import smalltalk.magnitude.Time;
import smalltalk.stream.Transcript;

public class SimpleHanoi extends smalltalk.behavior.Object {
    public static final SimpleHanoi.mClass $class = new SimpleHanoi.mClass(SimpleHanoi.class);

    public Behavior $class() {return $class;}
    
    /**
     * Any Throwable from the timings has its stack trace printed, and the output stops at that
     * point.
     */
    public static void main(String[] primitiveArgs) {
        new ZeroArgumentBlock() {
            public smalltalk.behavior.Object value() {
                try {
                    // The disk count 22 is repeated in this text and in each of the three timing
                    // methods, so changing it means editing all four places.
                    Transcript.$class.printLine(primitive.StringFrom("Transfering 22 disks"));

                    Transcript.$class.print(primitive.StringFrom("Java Tower of Hanoi = "));
                    // A new instance is built for each run, so each run starts with its own unity
                    // field.
                    Transcript.$class.print(new SimpleHanoi().hanoiJava().printString());
                    Transcript.$class.printLine(primitive.StringFrom(" seconds"));

                    Transcript.$class.print(primitive.StringFrom("Fast Tower of Hanoi = "));
                    Transcript.$class.print(new SimpleHanoi().hanoiFast().printString());
                    Transcript.$class.printLine(primitive.StringFrom(" seconds"));

                    Transcript.$class.print(primitive.StringFrom("Slow Tower of Hanoi = "));
                    Transcript.$class.print(new SimpleHanoi().hanoiSlow().printString());
                    Transcript.$class.printLine(primitive.StringFrom(" seconds"));
                    return primitive.literalNil();
                }
                catch (Throwable exception) {
                    exception.printStackTrace();
                    return primitive.literalNil();
                }
            }
        }.value();
    }
    
    /**
     * The constant 1 that the slow and fast versions compare against and subtract. It is set per
     * instance when the object is created.
     */
    protected SmallInteger unity = (SmallInteger) primitive.IntegerFrom(1);
    
    public smalltalk.behavior.Object hanoiSlow() {
        return new ZeroArgumentBlock() {
            smalltalk.behavior.Object duration;

            public smalltalk.behavior.Object value() {
                // millisecondsToRun answers the elapsed time in milliseconds. For example, 3500
                // becomes 3.5 after the division below.
                duration = Time.$class.millisecondsToRun(new ZeroArgumentBlock() {
                    public smalltalk.behavior.Object value() {
                        return slowMove_from_to_temp(primitive.IntegerFrom(22), primitive.IntegerFrom(1), primitive.IntegerFrom(2), primitive.IntegerFrom(3));
                    }
                });

                // elapsed milliseconds converted to seconds
                return duration.perform_with("/",primitive.FloatFrom(1000f));
            }
        }.value();
    }

    /**
     * Each call with n not equal to 1 makes two calls with n - 1, so the call count is 2^n - 1.
     * For 22 disks that is 4,194,303 calls. n must be at least 1, because a smaller value never
     * equals unity and the recursion does not end.
     */
    protected smalltalk.behavior.Object slowMove_from_to_temp(smalltalk.behavior.Object numberOfDisks,smalltalk.behavior.Object source,smalltalk.behavior.Object dest,smalltalk.behavior.Object temp) {
        if (!primitive.booleanFrom(numberOfDisks.$equal(unity))) {
            new ZeroArgumentBlock() {
                smalltalk.behavior.Object disks;

                public smalltalk.behavior.Object value() {
                    // The subtraction is sent by the selector name "-", so each step goes through
                    // dynamic message dispatch. This is what makes this version the slow one.
                    disks = numberOfDisks.perform_with("-",unity);

                    return new ZeroArgumentBlock() {
                        public smalltalk.behavior.Object value() {
                            // The roles are rotated. The first call takes n - 1 disks from source
                            // to temp, and the second takes them from temp to dest.
                            slowMove_from_to_temp(disks,source,temp,dest);
                            return slowMove_from_to_temp(disks,temp,dest,source);
                        }
                    }.value();
                }
            }.value();
        }
        // Answers the receiver in both branches, whatever the recursive calls answered.
        return this;
    }

    public smalltalk.behavior.Object hanoiFast() {
        return new ZeroArgumentBlock() {
            smalltalk.behavior.Object duration;

            public smalltalk.behavior.Object value() {
                duration = Time.$class.millisecondsToRun(new ZeroArgumentBlock() {
                    public smalltalk.behavior.Object value() {
                        return fastMove_from_to_temp((SmallInteger) primitive.IntegerFrom(22), (SmallInteger) primitive.IntegerFrom(1), (SmallInteger) primitive.IntegerFrom(2), (SmallInteger) primitive.IntegerFrom(3));
                    }
                });

                // elapsed milliseconds converted to seconds
                return duration.perform_with("/",primitive.FloatFrom(1000f));
            }
        }.value();
    }

    /**
     * The same recursion as the slow version, but the arguments are typed as SmallInteger, so
     * $equal and $minus are called directly with no selector lookup.
     */
    protected smalltalk.behavior.Object fastMove_from_to_temp(final SmallInteger numberOfDisks,final SmallInteger source,final SmallInteger dest,final SmallInteger temp) {
        if (!primitive.booleanFrom(numberOfDisks.$equal(unity))) {
            new ZeroArgumentBlock() {
                SmallInteger disks;

                public smalltalk.behavior.Object value() {
                    // The cast assumes $minus answers a SmallInteger. Any other result class
                    // raises ClassCastException.
                    disks = (SmallInteger)numberOfDisks.$minus(unity);

                    return new ZeroArgumentBlock() {
                        public smalltalk.behavior.Object value() {
                            fastMove_from_to_temp(disks,source,temp,dest);
                            return fastMove_from_to_temp(disks,temp,dest,source);
                        }
                    }.value();
                }
            }.value();
        }
        return this;
    }

    public smalltalk.behavior.Object hanoiJava() {
        return new ZeroArgumentBlock() {
            smalltalk.behavior.Object duration;

            public smalltalk.behavior.Object value() {
                duration = Time.$class.millisecondsToRun(new ZeroArgumentBlock() {
                    public smalltalk.behavior.Object value() {
                        // Plain int arguments, so the recursion makes no message sends at all and
                        // serves as the baseline timing.
                        return javaMove_from_to_temp(22, 1, 2, 3);
                    }
                });

                // elapsed milliseconds converted to seconds
                return duration.perform_with("/",primitive.FloatFrom(1000f));
            }
        }.value();
    }

    /**
     * The same 2^n - 1 call pattern as the other versions, with n required to be at least 1.
     */
    protected smalltalk.behavior.Object javaMove_from_to_temp(final int numberOfDisks,int source,int dest,int temp) {
        if (numberOfDisks != 1) {
            int disks;

            disks = numberOfDisks - 1;
            javaMove_from_to_temp(disks,source,temp,dest);
            javaMove_from_to_temp(disks,temp,dest,source);
        }
        return this;
    }

    public static class mClass extends smalltalk.behavior.Object.mClass {
        protected mClass(java.lang.Class subject) {super(subject);}
    }
}
