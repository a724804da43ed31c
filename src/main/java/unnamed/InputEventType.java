/*
 * Names four input events: input start and stop, and keyboard show and hide.
 */
package unnamed;

public enum InputEventType
{
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
