package smalltalk.behavior;

/**
 * Signaling flow: signal records the environment, then handle asks activateHandler for a result,
 * then resignals or abandons as needed.
 */
public class Exception extends Object {
    public static class mClass extends Object.mClass {

// protected constructor

   protected mClass(java.lang.Class primitiveClass) {
       super(primitiveClass);
   }

// public methods

   public Object $append(Object anExceptionSelector){
  // Builds an ExceptionSet holding this class, then appends the argument with the "," message.
  return ExceptionSet.$class.with(this).perform_with(",",anExceptionSelector);
   } // end of method ,

   public Object handles(Object anObject){
  return anObject.isKindOf(this);
   } // end of method handles:

   public Object signal(){
  return ((Exception)($new())).signal();
   } // end of method signal

   /**
    * messageText: is set through perform before the new instance is signaled.
    */
   public Object signal(final Object aString){
   	//<category: 'signaling'>
  return new ZeroArgumentBlock() {
       Object exception;
       public Object value(){
      (exception = (Exception)(Exception.mClass.this.$new())).perform_with("messageText:",aString);
      return exception.perform("signal");
       }}.value();
   } // end of method signal:

 }

  public static final Exception.mClass $class = new Exception.mClass(
      Exception.loadedClass == null ?
          (Exception.loadedClass = classForName("smalltalk.behavior.Exception")) :
          Exception.loadedClass);

  public Behavior $class() {
      return $class;
  }

  public Object environment(){
	  //<category: 'accessing'>
  return ExceptionHandler.$class.environmentForCurrentThread();
  } // end of method environment

  protected Object activeHandler(){
	  //<category: 'accessing'>
  return currentHandler;
  } // end of method activeHandler

  public Object activeHandler(Object aHandler){
  currentHandler = aHandler;
  return this;
  } // end of method activeHandler/1

  /**
   * Resumable exceptions resume with aValue and others return it from the handler. Answers self
   * either way.
   */
  public Object exit(final Object aValue){
	  //<category: 'control'>
  if (Object.primitive.booleanFrom(this.isResumable())) {
    new ZeroArgumentBlock() {
         public Object value(){
        return Exception.this.resume(aValue);
         }}.value();
  } else {
    new ZeroArgumentBlock() {
         public Object value(){
        return Exception.this.$return(aValue);
         }}.value();
  }
  return this;
  } // end of method exit/1

  public Object resume(){
	  //<category: 'control'>
  resume (Object.primitive.literalNil());
  return this;
  } // end of method resume

  /**
   * A ControlError is signaled before the resume: message is forwarded to the active handler.
   */
  public Object resume(final Object aValue){
  if (!Object.primitive.booleanFrom(this.isResumable())) {
    new ZeroArgumentBlock() {
         public Object value(){
        return ControlError.$class.signal(Object.primitive.StringFrom("Attempt to resume from a non-resumable exception"));
         }}.value();
  }
  this.activeHandler()
    .perform_with("resume:",aValue);
  return this;
  } // end of method resume/1

  public Object $return(){
	  //<category: 'control'>
  $return(Object.primitive.literalNil());
  return this;
  } // end of method return

  public Object $return(Object aValue){
	  //<category: 'control'>
  this.activeHandler()
    .perform_with("return:",aValue);
  return this;
  } // end of method return/1

  /**
   * Used by description when messageText is nil, and answers the class name.
   */
  protected Object defaultDescriptionString(){
	  //<category: 'printing'>
  return ((this.$class()).name());
  } // end of method defaultDescriptionString

  public Object description(){
	  //<category: 'printing'>
  return new ZeroArgumentBlock() {
       Object message;
       public Object value(){
      message = Exception.this.messageText();
      return Object.primitive.booleanFrom(message.$is(Object.primitive.literalNil())) /*ifTrue*/ ?
        new ZeroArgumentBlock() {
           public Object value(){
          return Exception.this.defaultDescriptionString();
           }}.value()
        : new ZeroArgumentBlock() {
           public Object value(){
          return message;
           }}.value();
       }}.value();
  } // end of method description

  public Object messageText(){
	  //<category: 'accessing'>
  return messageText;
  } // end of method messageText

  public Object messageText(Object aString){
  messageText = aString;
  return this;
  } // end of method messageText/1

  /**
   * MethodExit, caught below by its label, carries the answer out of nested blocks. Precedence is
   * tag, then messageText, then nil.
   */
  public Object tag(){
  try {
  if (!Object.primitive.booleanFrom(tag.isNil())) {
    new ZeroArgumentBlock() {
         public Object value(){
        throw new MethodExit("Exception.tag",Exception.this.tag);
         }}.value();
  }
  if (!Object.primitive.booleanFrom(messageText.isNil())) {
    new ZeroArgumentBlock() {
         public Object value(){
        throw new MethodExit("Exception.tag",Exception.this.messageText);
         }}.value();
  }
  throw new MethodExit("Exception.tag",Object.primitive.literalNil());
  }
  catch (MethodExit exit) { return exit.exitOn("Exception.tag");}
  } // end of method tag

  public Object tag(Object anObject){
  tag = anObject;
  return this;
  } // end of method tag/1

  /**
   * The first call installs a continuation block. Evaluating it throws a MethodExit carrying the
   * block itself, so this method then answers the block and handle() can detect a resignal.
   */
  protected Object activateHandler(final Object anEnvironment){
	  //<category: 'private-handling'>
  try {
  if (Object.primitive.booleanFrom(this.resignalContinuation().$is(Object.primitive.literalNil()))) {
    new ZeroArgumentBlock() {
         public Object value(){
        return Exception.this.resignalContinuation(new ZeroArgumentBlock() {
           public Object value(){
          throw new MethodExit("Exception.activateHandler",Exception.this.resignalContinuation());
           }});
         }}.value();
  }
  // With no environment there is no handler search, and the default action runs.
  throw new MethodExit("Exception.activateHandler",Object.primitive.booleanFrom(anEnvironment.$is(Object.primitive.literalNil())) /*ifTrue*/ ?
      new ZeroArgumentBlock() {
         public Object value(){
        return Exception.this.defaultAction();
         }}.value()
      : new ZeroArgumentBlock() {
         public Object value(){
        return anEnvironment.perform_with("findHandler:",Exception.this);
         }}.value());
  }
  catch (MethodExit exit) { return exit.exitOn("Exception.activateHandler");}
  } // end of method activateHandler/1

  /**
   * Reached when there is no environment. Raises UnhandledException for this exception.
   */
  public Object defaultAction(){
	  //<category: 'private-handling'>
  UnhandledException.$class.raise(this);
  return this;
  } // end of method defaultAction

  protected Object abandonAction(){
	  //<category: 'private-handling'>
  UnhandledException.$class.raise(new UnresumableException());
  return this;
  } // end of method abandonAction

  /**
   * The resignal check comes first, and a replacement is signaled and its result answered.
   * Otherwise a non-resumable exception is abandoned, yet the handler result is still answered.
   */
  public Object handle(){
	  //<category: 'private-handling'>
  try {
  return new ZeroArgumentBlock() {
       Object result;
       public Object value(){
      result = Exception.this.activateHandler(Exception.this.environment());
      if (Object.primitive.booleanFrom(result.$is(Exception.this.resignalContinuation()))) {
        new ZeroArgumentBlock() {
           public Object value(){
          throw new MethodExit("Exception.handle",Exception.this.replacementException().perform("signal"));
           }}.value();
      }
      if (!Object.primitive.booleanFrom(Exception.this.isResumable())) {
        new ZeroArgumentBlock() {
           public Object value(){
          return Exception.this.abandonAction();
           }}.value();
      }
      throw new MethodExit("Exception.handle",result);
       }}.value();
  }
  catch (MethodExit exit) { return exit.exitOn("Exception.handle");}
  } // end of method handle

  public Object outer(){
	  //<category: 'handler control'>
  return this.activeHandler()
    .perform_with("passFrom:",this);
  } // end of method outer

  /**
   * Unlike outer, which answers the outer handler's result, pass exits with that result.
   */
  public Object pass(){
	  //<category: 'handler control'>
  return exit(this.activeHandler()
    .perform_with("passFrom:",this));
  } // end of method pass

  protected Object replacementException(){
	  //<category: 'resignaling'>
  return resignalException;
  } // end of method replacementException

  public Object replacementException(Object anException){
  resignalException = anException;
  return this;
  } // end of method replacementException/1

  /**
   * The replacement must be stored before the continuation runs, because handle() reads it once
   * activateHandler unwinds.
   */
  public Object resignalAs(Object anObject){
	  //<category: 'resignaling'>
  replacementException(anObject);
  resignalContinuation()
    .value();
  return this;
  } // end of method resignalAs/1

  protected Object resignalContinuation(){
  return resignalBlock;
  } // end of method resignalContinuation

  protected Object resignalContinuation(Object aBlock){
  resignalBlock = aBlock;
  return this;
  } // end of method resignalContinuation/1

  public Object retry(){
	  //<category: 'retry'>
  activeHandler()
    .perform("retry");
  return this;
  } // end of method retry

  public Object retryUsing(Object aBlock){
	  //<category: 'retry'>
  activeHandler()
    .perform_with("retry:",aBlock);
  return this;
  } // end of method retryUsing/1

  /**
   * An exception with an active handler cannot be signaled again.
   */
  public Object signal(){
	  //<category: 'signaling'>
  try {
  if (Object.primitive.booleanFrom(this.isActive())) {
    new ZeroArgumentBlock() {
         public Object value(){
        throw new MethodExit("Exception.signal",ControlError.$class.signal(Object.primitive.StringFrom("Signaling an already signaled exception")));
         }}.value();
  }
  // The environment is recorded before handling, so signalEnvironment is available while handlers
  // run.
  signalEnvironment(this.environment());
  throw new MethodExit("Exception.signal",handle());
  }
  catch (MethodExit exit) { return exit.exitOn("Exception.signal");}
  } // end of method signal

  /**
   * A nil argument replaces any earlier messageText with nil.
   */
  public Object signal(final Object aStringOrNil){
	  //<category: 'signaling'>
  return new ZeroArgumentBlock() {
       public Object value(){
      Exception.this.messageText(aStringOrNil);
      return Exception.this.signal();
       }}.value();
  } // end of method signal/1

  public Object signalEnvironment(){
	  //<category: 'accessing'>
  return signalEnvironment;
  } // end of method signalEnvironment

  protected Object signalEnvironment(Object anObject){
  signalEnvironment = anObject;
  return this;
  } // end of method signalEnvironment/1

  /**
   * Active means a handler has been set through activeHandler:.
   */
  protected Object isActive(){
	  //<category: 'testing'>
  return activeHandler().$isnt(Object.primitive.literalNil());
  } // end of method isActive

  /**
   * Subclasses override this. It decides the branch taken by exit and resume and the abandon step
   * in handle().
   */
  public Object isResumable(){
	  //<category: 'testing'>
  return Object.primitive.literalFalse();
  } // end of method isResumable

  /**
   * Without a handler the answer is false. Otherwise it answers whether that handler finds another
   * handler for this exception.
   */
  public Object isNested(){
  try {
  return new ZeroArgumentBlock() {
       Object handler;
       public Object value(){
      handler = Exception.this.activeHandler();
      if (Object.primitive.booleanFrom(handler.isNil())) {
        new ZeroArgumentBlock() {
           public Object value(){
          throw new MethodExit("Exception.isNested",Object.primitive.literalFalse());
           }}.value();
      }
      throw new MethodExit("Exception.isNested",handler.perform_with("handlerFor:",Exception.this).notNil());
       }}.value();
  }
  catch (MethodExit exit) { return exit.exitOn("Exception.isNested");}
  } // end of method isNested

  /**
   * Fields start as Smalltalk nil, not Java null, so isNil, $is and message sends on them work
   * before any assignment.
   */
  protected Object currentHandler = Object.primitive.literalNil();
  protected Object messageText = Object.primitive.literalNil();
  protected Object tag = Object.primitive.literalNil();
  protected Object resignalException = Object.primitive.literalNil();
  protected Object resignalBlock = Object.primitive.literalNil();
  protected Object signalEnvironment = Object.primitive.literalNil();
static java.lang.Class loadedClass;
static java.lang.Class classForName (String s) {
  try {
  return java.lang.Class.forName(s);
  }catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
} // end of Exception
