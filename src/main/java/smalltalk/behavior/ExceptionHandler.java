/*
 * Implements on:do: on the Java stack. evaluate installs the handler as the thread's environment
 * and runs the protected block, findHandler walks the outer links for a handler whose selector
 * answers true to handles:, and run evaluates that handler's block. Each handler owns three tags
 * that it throws with MethodExit to leave: returnTag ends evaluate with a value, retryTag restarts
 * evaluate's loop, and resumeTag makes run answer a value to the signaler. environment is per
 * thread, so handler chains on different threads never mix.
 */
package smalltalk.behavior;

/**
 * One handler installed by on:do:. The handlers of a thread form a chain from the innermost
 * outward, and the innermost is the environment in which exceptions are signaled.
 */
public class ExceptionHandler extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

// public methods

   /**
    * The innermost handler installed on this thread, or nil.
    */
   public Object environmentForCurrentThread() {
       // environment holds Java null when no handler is installed, and that is mapped to nil so
       // that callers can test the answer with isNil.
       ExceptionHandler handler = environment.get();
       return handler == null ? Object.primitive.literalNil() : handler;
   }

 }

  public static final ExceptionHandler.mClass $class = new ExceptionHandler.mClass(
      ExceptionHandler.loadedClass == null ?
          (ExceptionHandler.loadedClass = classForName("smalltalk.behavior.ExceptionHandler")) :
          ExceptionHandler.loadedClass);

  public Behavior $class() {
      return $class;
  }

  /**
   * Per thread, the innermost handler in force; evaluate sets it and restores it.
   */
  static final ThreadLocal<ExceptionHandler> environment = new ThreadLocal<>();

  /**
   * Any object that answers handles: with a Boolean, for example an ExceptionSet.
   */
  protected final Object exceptionSelector;
  protected final OneArgumentBlock handlerBlock;
  /** The environment in which on:do: was sent: the next handler outward, or null. */
  protected final ExceptionHandler outer;
  /** While its handler block runs, a handler is skipped by the search. */
  protected boolean running;
  /**
   * Fresh objects, so MethodExit.exitOn's equals test is identity. An exit is therefore caught
   * only by the handler that made it, and nested handlers never take each other's exits.
   */
  private final java.lang.Object returnTag = new java.lang.Object();
  private final java.lang.Object retryTag = new java.lang.Object();
  private final java.lang.Object resumeTag = new java.lang.Object();

  ExceptionHandler(Object exceptionSelector, OneArgumentBlock handlerBlock) {
      this.exceptionSelector = exceptionSelector;
      this.handlerBlock = handlerBlock;
      // Captured at construction, so the handler must be made on the thread, and in the
      // environment, where on:do: was sent.
      this.outer = environment.get();
  }

  /**
   * Evaluates aBlock inside this handler, again for each retry, and leaves the environment as it
   * was however the block is left.
   */
  Object evaluate(ZeroArgumentBlock aBlock) {
      // Repeats only on retry. A normal completion or a return: leaves through a return statement.
      while (true) {
          // Set again on each pass, because the finally below restored outer at the end of the
          // previous one.
          environment.set(this);
          try {
              try {
                  return aBlock.value();
              } catch (MethodExit exit) {
                  // Takes return: exits, and also the exit that run throws when a handler block
                  // completes. exitOn rethrows any other tag to the outer catch.
                  return exit.exitOn(returnTag);
              }
          } catch (MethodExit exit) {
              // A retry exit yields its block or nil. Any other tag is rethrown by exitOn out of
              // this method, after the finally has restored the environment.
              Object newBlock = exit.exitOn(retryTag);
              // Plain retry reruns the current block. retry: swaps in its argument for every later
              // pass, and that argument must be a ZeroArgumentBlock, or the cast throws
              // ClassCastException.
              if (!Object.primitive.booleanFrom(newBlock.isNil())) {
                  aBlock = (ZeroArgumentBlock) newBlock;
              }
          } finally {
              // Runs on every way out, including exits passed on to outer handlers, so the
              // thread's environment never keeps this handler once evaluate ends.
              environment.set(outer);
          }
      }
  }

  /**
   * Runs the first handler for anException from this one outward; with none, answers its
   * defaultAction.
   */
  public Object findHandler(Object anException) {
      // The search starts at the receiver itself, so this is sent to the environment of the
      // signaling thread.
      return activateHandlerFrom(this, (Exception) anException);
  }

  /**
   * The same search as findHandler:, outward of the receiver, for outer and pass.
   */
  public Object passFrom(Object anException) {
      // Starting at outer skips the receiver, so the exception goes to the next handler out.
      return activateHandlerFrom(outer, (Exception) anException);
  }

  /**
   * The handler outward of the receiver that would take anException, or nil.
   */
  public Object handlerFor(Object anException) {
      // Only reports the handler; unlike passFrom it runs nothing.
      return handlerFrom(outer, anException);
  }

  private static Object handlerFrom(ExceptionHandler handler, Object anException) {
      // Walks from innermost to outermost and stops at the first match, so an inner handler
      // shadows outer ones for the same exception.
      for (; handler != null; handler = handler.outer) {
          // running is tested first, so handles: is not sent to a handler whose block is active,
          // and an exception signaled inside a handler block goes past it. handles: must answer
          // true or false, because booleanFrom casts the answer to Boolean.
          if (!handler.running && Object.primitive.booleanFrom(handler.exceptionSelector.perform_with("handles:", anException))) {
              return handler;
          }
      }
      // Answers nil rather than null, because activateHandlerFrom tests the result with isNil.
      return Object.primitive.literalNil();
  }

  private static Object activateHandlerFrom(ExceptionHandler start, Exception anException) {
      Object handler = handlerFrom(start, anException);
      // With no taker, the exception's defaultAction decides, and its result becomes the answer of
      // the search.
      return Object.primitive.booleanFrom(handler.isNil()) ?
          anException.defaultAction() :
          ((ExceptionHandler) handler).run(anException);
  }

  /**
   * Runs the handler block as the exception's active handler. A block that completes returns its
   * value from on:do:; resume: makes this method answer the value.
   */
  private Object run(Exception anException) {
      // Saved here and restored in finally, so a nested activation, such as a handler signaling
      // the same exception again, leaves the outer active handler as it was.
      Object previousHandler = anException.activeHandler();
      anException.activeHandler(this);
      // Makes handlerFrom skip this handler while its block runs.
      running = true;
      try {
          // A block that completes becomes a return exit. run's catch does not match that tag and
          // rethrows it, so it reaches evaluate's inner catch and becomes the answer of on:do:.
          throw new MethodExit(returnTag, handlerBlock.value(anException));
      } catch (MethodExit exit) {
          // resume: lands here, so findHandler answers its value to the signaling code. A return
          // or retry exit is rethrown by exitOn.
          return exit.exitOn(resumeTag);
      } finally {
          // Cleared however the block is left, so the handler takes part in searches again.
          running = false;
          anException.activeHandler(previousHandler);
      }
  }

  public Object resume(Object aValue) {
      // Taken only by run's catch, which makes aValue the answer of findHandler:.
      throw new MethodExit(resumeTag, aValue);
  }

  public Object $return(Object aValue) {
      // Taken by evaluate's inner catch, which makes aValue the answer of on:do:.
      throw new MethodExit(returnTag, aValue);
  }

  public Object retry() {
      // Carries nil, so evaluate reruns the same protected block.
      throw new MethodExit(retryTag, Object.primitive.literalNil());
  }

  public Object retry(Object aBlock) {
      throw new MethodExit(retryTag, aBlock);
  }

static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of ExceptionHandler
