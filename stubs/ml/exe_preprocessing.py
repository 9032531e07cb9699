#!/usr/bin/env python3
"""Stand-in for the ML server's preprocessing script that CnnModelBuildFile runs.

Not the real script: it reads the training file <cwd>/<user>/<model>/train.txt (lines
"label,words"), drops lines shorter than the short-sentence value and words seen fewer than the
rare-word count, writes the kept lines to data.txt and the labels to info.json
({"PREPROCESSING_INFO": {"LABELS_INFO": [[0, label], ...]}}), and reports the counts on stderr as
"RESULT‡{json}" lines.

Run (in the folder given by the setting ml.server.model.dir):
python3 exe_preprocessing.py USER MODEL train SHORT_SEN CNT_EXTRACT CNT_RARE_WORD WORD_CLASSES DI_WORD2VEC
"""
import json
import os
import sys
from collections import Counter

user_id, model_id, process, short_sen, cnt_extract, rare_word = sys.argv[1:7]
folder = os.path.join(user_id, model_id)
lines = []
with open(os.path.join(folder, 'train.txt'), encoding='utf-8') as f:
    for line in f:
        if ',' in line:
            label, words = line.rstrip('\n').split(',', 1)
            if len(words.split()) >= int(short_sen):
                lines.append((label, words.split()))
counts = Counter(word for _, words in lines for word in words)
labels = sorted({label for label, _ in lines})
with open(os.path.join(folder, 'data.txt'), 'w', encoding='utf-8') as f:
    for label, words in lines:
        f.write(label + ',' + ' '.join(w for w in words if counts[w] >= int(rare_word)) + '\n')
with open(os.path.join(folder, 'info.json'), 'w', encoding='utf-8') as f:
    json.dump({'PREPROCESSING_INFO': {'LABELS_INFO': [[i, label] for i, label in enumerate(labels)]}}, f, ensure_ascii=False)
print('RESULT\u2021' + json.dumps({'CNT_EXTRACT': len(lines), 'VAL_CNT_RARE_WORD': int(rare_word)}), file=sys.stderr)
