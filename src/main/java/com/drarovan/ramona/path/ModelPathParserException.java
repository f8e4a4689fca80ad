package com.drarovan.ramona.path;

import unnamed.LocalizedException;

/**
 * The base of the exceptions thrown while a model path is parsed.
 */
public abstract class ModelPathParserException extends LocalizedException
{
}
