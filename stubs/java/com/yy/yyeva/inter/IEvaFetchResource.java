/*
 * Stand-in for YYEVA's dynamic resource provider (YYEVA is not served). The stand-in player renders
 * no frames, so it never asks for images or texts.
 */
package com.yy.yyeva.inter;

import android.graphics.Bitmap;

import com.yy.yyeva.mix.EvaResource;
import com.yy.yyeva.mix.EvaSrc;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface IEvaFetchResource {
    void setImage(EvaResource resource, Function2<Bitmap, EvaSrc.FitType, Unit> result);

    void setText(EvaResource resource, Function1<EvaResource, Unit> result);

    void releaseSrc(List<EvaResource> resources);
}
